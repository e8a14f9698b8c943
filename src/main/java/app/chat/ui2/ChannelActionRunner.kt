/*
 * Turns one message into the three message-sheet actions as plain function objects. Each runner
 * keeps a kind fixed by the constructor that built it, and invoke() dispatches on that kind to
 * share, copy link or copy path. Every action checks the message field it needs and shows a toast
 * only below Android 12. It then hands the sheet state and onDone to coroutines launched in the
 * given scope rather than calling them itself.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat.ui2

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.SheetState
import app.chat.R
import app.lambda.PathUtils
import app.model.schema.MessageBody
import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ChannelActionRunner private constructor(
    private val kind: Int, // selects the action run by invoke(): 0 = runShare, 1 = runCopyLink, 2 = runCopyPath
    private val message: MessageBody,
    private val context: Context,
    private val scope: CoroutineScope,
    private val clipboard: ClipboardManager,
    private val sheet: SheetState,
    private val onDone: (Any?) -> Unit,
) : () -> Unit {

    /**
     * The three secondary constructors take the same parameter types and differ only in their
     * order. The argument order at the call site alone decides whether kind 0, 1 or 2 is built, so
     * reordering arguments silently changes the action.
     */
    constructor(
        message: MessageBody,
        scope: CoroutineScope,
        context: Context,
        sheet: SheetState,
        onDone: (Any?) -> Unit,
        clipboard: ClipboardManager,
    ) : this(0, message, context, scope, clipboard, sheet, onDone)

    constructor(
        message: MessageBody,
        context: Context,
        scope: CoroutineScope,
        clipboard: ClipboardManager,
        sheet: SheetState,
        onDone: (Any?) -> Unit,
    ) : this(1, message, context, scope, clipboard, sheet, onDone)

    constructor(
        message: MessageBody,
        clipboard: ClipboardManager,
        context: Context,
        scope: CoroutineScope,
        sheet: SheetState,
        onDone: (Any?) -> Unit,
    ) : this(2, message, context, scope, clipboard, sheet, onDone)

    /**
     * The primary constructor is private, so only kinds 0, 1 and 2 are ever built; any value other
     * than 0 or 1 falls through to runCopyPath.
     */
    override fun invoke() {
        when (kind) {
            0 -> runShare()
            1 -> runCopyLink()
            else -> runCopyPath()
        }
    }

    private fun runShare() {
        val url = message.url
        // A null or empty URL takes the error path and returns before any success coroutine is
        // launched.
        if (url == null || url.length == 0) {
            scope.launch(block = ErrorToastCoroutine(sheet, onDone, context))
            return
        }
        // Android 12 and later show their own confirmation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PathUtils.showMessage(context, R.string.link_copied, context, Toast.LENGTH_SHORT)
        }
        // These are two separate coroutines, so neither waits for the other to finish.
        scope.launch(block = ModalHideCoroutine(sheet))
        scope.launch(block = CopyLinkCoroutine(clipboard, message, onDone))
    }

    private fun runCopyLink() {
        val url = message.url
        val channelId = message.channelId
        if (url == null || url.length == 0) {
            // Unlike the success toast, this failure toast is shown on every Android version.
            Toast.makeText(context, context.getString(R.string.copy_failed), Toast.LENGTH_SHORT).show()
            scope.launch(block = ToastFailureCoroutine(sheet))
            scope.launch(block = ToastFailureDoneCoroutine(onDone))
            return
        }
        val servers = AppDispatchers.servers.values
        // If several servers list the channel, the first in the map's iteration order wins. A
        // server whose channelIds is null never matches, and owningServerId is null when none
        // match.
        val owningServerId = servers.firstOrNull { server ->
            server.channelIds?.contains(channelId) == true
        }?.id
        val text = PathUtils.join(
            "https://web.app.example/server/",
            owningServerId,
            "/channel/",
            channelId,
            "/",
        ).append(message.path).toString()
        clipboard.setText(AnnotatedString(text))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PathUtils.showMessage(context, R.string.copied, context, Toast.LENGTH_SHORT)
        }
        scope.launch(block = LinkSentCoroutine(sheet))
        scope.launch(block = LinkSentDoneCoroutine(onDone))
    }

    private fun runCopyPath() {
        // A null path returns without launching anything, so onDone is not run. An empty path is
        // still copied, since only null is checked here.
        val path = message.path ?: return
        clipboard.setText(AnnotatedString(path))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PathUtils.showMessage(context, R.string.path_copied, context, Toast.LENGTH_SHORT)
        }
        scope.launch(block = CopyDoneCoroutine(sheet))
        scope.launch(block = CopyDoneDoneCoroutine(onDone))
    }
}

/** The message sheet's share, copy link and copy id actions on [message], in that order (kinds 0, 1, 2). */
fun messageSheetActions(
    message: MessageBody, context: Context, scope: CoroutineScope, clipboard: ClipboardManager, sheet: SheetState, onDone: (Any?) -> Unit,
): List<() -> Unit> = listOf(
    ChannelActionRunner(message, scope, context, sheet, onDone, clipboard),
    ChannelActionRunner(message, context, scope, clipboard, sheet, onDone),
    ChannelActionRunner(message, clipboard, context, scope, sheet, onDone),
)
