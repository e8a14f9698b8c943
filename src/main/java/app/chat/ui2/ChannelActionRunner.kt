@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat.ui2

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.SheetState as ModalSheetState
import app.chat.R
import app.lambda.PathUtils
import app.model.schema.MessageBody
import app.chat.store.AppDispatchers
import app.lambda.PathUtils as UrlFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One class backs three actions. The secondary constructors differ only in parameter order, which
 * selects kind.
 */
private class ChannelActionRunner private constructor(
    private val kind: Int, // selects the action run by invoke(): 0 = runShare, 1 = runCopyLink, 2 = runCopyPath
    private val info: MessageBody,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: ClipboardManager,
    private val session: ModalSheetState,
    private val onDone: (Any?) -> Unit,
) : () -> Unit {

    constructor(
        info: MessageBody,
        scope: CoroutineScope,
        context: Context,
        session: ModalSheetState,
        onDone: (Any?) -> Unit,
        navigator: ClipboardManager,
    ) : this(0, info, context, scope, navigator, session, onDone)

    constructor(
        info: MessageBody,
        context: Context,
        scope: CoroutineScope,
        navigator: ClipboardManager,
        session: ModalSheetState,
        onDone: (Any?) -> Unit,
    ) : this(1, info, context, scope, navigator, session, onDone)

    constructor(
        info: MessageBody,
        navigator: ClipboardManager,
        context: Context,
        scope: CoroutineScope,
        session: ModalSheetState,
        onDone: (Any?) -> Unit,
    ) : this(2, info, context, scope, navigator, session, onDone)

    override fun invoke() {
        when (kind) {
            0 -> runShare()
            1 -> runCopyLink()
            else -> runCopyPath()
        }
    }

    private fun runShare() {
        val url = info.url
        // An empty link counts as missing: it is reported through the error coroutine and nothing
        // is shared.
        if (url == null || url.length == 0) {
            scope.launch(block = ErrorToastCoroutine(session, onDone, context))
            return
        }
        // Android 12 and later show their own confirmation
        if (Build.VERSION.SDK_INT < 31) {
            PathUtils.showMessage(context, R.string.link_copied, context, 0)
        }
        // Hiding the sheet and saving run as separate coroutines, so neither waits for the other.
        scope.launch(block = ModalHideCoroutine(session))
        scope.launch(block = SaveInfoCoroutine(navigator, info, onDone))
    }

    private fun runCopyLink() {
        val url = info.url
        val targetId = info.channelId
        if (url == null || url.length == 0) {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(R.string.copy_failed), 0).show()
            scope.launch(block = ToastFailureCoroutine(session))
            scope.launch(block = ToastFailureDoneCoroutine(onDone))
            return
        }
        val allChannels = AppDispatchers.servers.values
        // The first server whose list holds the channel id owns it. If none matches,
        // owningServerId is null.
        val owningServerId = allChannels.firstOrNull { channel ->
            channel.channelIds?.contains(targetId) == true
        }?.id
        // The pieces are joined in this order, then the message path is appended.
        val text = UrlFormatter.join(
            "https://web.app.example/server/",
            owningServerId,
            "/channel/",
            targetId,
            "/",
        ).append(info.path).toString()
        // The clipboard is written before any confirmation or sheet change.
        navigator.setText(AnnotatedString(text))
        if (Build.VERSION.SDK_INT < 31) {
            PathUtils.showMessage(context, R.string.copied, context, 0)
        }
        scope.launch(block = LinkSentCoroutine(session))
        scope.launch(block = LinkSentDoneCoroutine(onDone))
    }

    private fun runCopyPath() {
        // With no path, the sheet is left as is and onDone is never called. An empty path is still
        // copied.
        val path = info.path ?: return
        navigator.setText(AnnotatedString(path))
        if (Build.VERSION.SDK_INT < 31) {
            PathUtils.showMessage(context, R.string.path_copied, context, 0)
        }
        scope.launch(block = CopyDoneCoroutine(session))
        scope.launch(block = CopyDoneDoneCoroutine(onDone))
    }
}

/** The message sheet's share, copy link and copy id actions on [info], in that order (kinds 0, 1, 2). */
fun messageSheetActions(
    info: MessageBody, context: Context, scope: CoroutineScope, clipboard: ClipboardManager, sheet: ModalSheetState, onDone: (Any?) -> Unit,
): List<() -> Unit> = listOf(
    ChannelActionRunner(info, scope, context, sheet, onDone, clipboard),
    ChannelActionRunner(info, context, scope, clipboard, sheet, onDone),
    ChannelActionRunner(info, clipboard, context, scope, sheet, onDone),
)
