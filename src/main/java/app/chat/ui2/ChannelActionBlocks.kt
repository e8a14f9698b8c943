@file:OptIn(ExperimentalMaterial3Api::class)

package app.chat.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.chat.R
import app.model.schema.MessageBody
import kotlinx.coroutines.CoroutineScope

// The launch blocks of the message sheet's actions (ChannelActionRunner): hide the sheet, then report done.

/** Hides the message sheet. */
internal open class SheetHideBlock(val session: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.hide()
    }
}

/** Tells the sheet's owner the action is done. */
internal open class SheetDoneBlock(val onDone: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone(Unit)
    }
}

internal class ModalHideCoroutine(session: SheetState) : SheetHideBlock(session)
internal class ToastFailureCoroutine(session: SheetState) : SheetHideBlock(session)
internal class LinkSentCoroutine(session: SheetState) : SheetHideBlock(session)
internal class CopyDoneCoroutine(session: SheetState) : SheetHideBlock(session)
internal class ToastFailureDoneCoroutine(onDone: (Any?) -> Unit) : SheetDoneBlock(onDone)
internal class LinkSentDoneCoroutine(onDone: (Any?) -> Unit) : SheetDoneBlock(onDone)
internal class CopyDoneDoneCoroutine(onDone: (Any?) -> Unit) : SheetDoneBlock(onDone)

/** A message without a link: says there is nothing to copy, hides the sheet and reports done. */
internal class ErrorToastCoroutine(val session: SheetState, val onDone: (Any?) -> Unit, val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(context, context.getString(R.string.copy_failed), Toast.LENGTH_SHORT).show()
        session.hide()
        onDone(Unit)
    }
}

/** Puts the message's link on the clipboard and reports done. */
internal class SaveInfoCoroutine(val clipboard: ClipboardManager, val info: MessageBody, val onDone: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clipboard.setText(AnnotatedString(info.url!!))
        onDone(Unit)
    }
}
