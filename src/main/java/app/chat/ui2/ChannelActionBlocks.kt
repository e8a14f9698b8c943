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
internal open class SheetHideBlock(val sheet: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
    }
}

/** Tells the sheet's owner the action is done. */
internal open class SheetDoneBlock(val onDone: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone(Unit)
    }
}

internal class ModalHideCoroutine(sheet: SheetState) : SheetHideBlock(sheet)
internal class ToastFailureCoroutine(sheet: SheetState) : SheetHideBlock(sheet)
internal class LinkSentCoroutine(sheet: SheetState) : SheetHideBlock(sheet)
internal class CopyDoneCoroutine(sheet: SheetState) : SheetHideBlock(sheet)
internal class ToastFailureDoneCoroutine(onDone: (Any?) -> Unit) : SheetDoneBlock(onDone)
internal class LinkSentDoneCoroutine(onDone: (Any?) -> Unit) : SheetDoneBlock(onDone)
internal class CopyDoneDoneCoroutine(onDone: (Any?) -> Unit) : SheetDoneBlock(onDone)

/** A message without a link: says there is nothing to copy, hides the sheet and reports done. */
internal class ErrorToastCoroutine(val sheet: SheetState, val onDone: (Any?) -> Unit, val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(context, context.getString(R.string.copy_failed), Toast.LENGTH_SHORT).show()
        sheet.hide()
        onDone(Unit)
    }
}

/** Puts the message's link on the clipboard and reports done. */
internal class CopyLinkCoroutine(val clipboard: ClipboardManager, val message: MessageBody, val onDone: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clipboard.setText(AnnotatedString(message.url!!))
        onDone(Unit)
    }
}
