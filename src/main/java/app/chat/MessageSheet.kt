/*
 * Drives the per-message actions of the channel screen through two states on the view model: a
 * long press on a row sets messageSheet, and a long press on a reaction chip sets reactionUsers.
 * MessageSheet reads both states and draws a sheet for each one that is set. Every action ends by
 * setting its state back to null, which removes that sheet on the next composition. ReactionChips
 * draws from the store's latest copy of the message, so its chips follow reaction changes. Inside
 * the message sheet, a local flag swaps the action list for the emoji picker.
 */
package app.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import app.chat.ui2.reactionPicker
import app.chat.ui2.reactionUsersSheet
import app.lambda.LambdaDispatcher
import app.ui2.ScreenLambda
import app.ui3.DispatchingAction
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chat.store.AppDispatchers
import app.chat.ui2.ClipboardCopyAction
import app.chat.ui2.messageSheetActions
import app.conversation.ChatItem
import app.model.schema.MessageBody

/** A long press on a message row opens its sheet ([ChannelScreenViewModel.messageSheet]). */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.messageActions(vm: ChannelScreenViewModel, message: MessageBody) =
    combinedClickable(onLongClick = { vm.messageSheet.value = message }) {}

/** A message's reactions as chips (ScreenLambda 20 draws each): a tap adds or takes away the user's own (LambdaDispatcher 15), a long press shows who reacted. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReactionChips(vm: ChannelScreenViewModel, scope: CoroutineScope, message: MessageBody) {
    // Uses the store's copy when the message has an id the store knows, so reactions made after
    // the row was built still show; otherwise it uses the message as passed.
    val current = message.id?.let { AppDispatchers.messages[it] } ?: message
    Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(4.dp)) {
        // An emoji whose list of users is empty draws no chip.
        for (entry in current.reactions.orEmpty().entries) if (entry.value.isNotEmpty()) {
            // mine chooses the chip's colour and the tap's argument, so a chip the user already
            // holds is tapped with false and any other chip with true.
            val mine = AppDispatchers.currentUserId in entry.value
            val colour = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
            // The long press needs current.id to be set, because it is read with !!.
            Box(Modifier.clip(CircleShape).background(colour)
                .combinedClickable(onLongClick = { vm.reactionUsers.value = current.id!! to entry.key }) { LambdaDispatcher(scope, current, entry, 15)(!mine) }
                .padding(horizontal = 8.dp, vertical = 2.dp)) { ScreenLambda(20, entry.key, current.reactions)(currentComposer, 0) }
        }
    }
}

/**
 * The reacting users' sheet (a long press on a reaction chip) and the message sheet: reply (the composer sends the draft as a reply to it), edit (own messages: the draft holds the
 * text, and sending it edits the message), react (the emoji picker, whose pick becomes the user's reaction), copy (a message with text),
 * share, copy link, copy id and report (the "report/{messageId}" route, app.report.ReportScreen).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageSheet(vm: ChannelScreenViewModel, nav: NavController) {
    // Drawn before the early return below, so the users sheet can show while no message sheet is
    // open; dismissing it sets the state back to null.
    vm.reactionUsers.value?.let { (id, emoji) ->
        SheetFrame { reactionUsersSheet(id, emoji) { vm.reactionUsers.value = null } }
    }
    // With no message chosen, only the users sheet above can be drawn.
    val message = vm.messageSheet.value ?: return
    // Keyed on the message, so opening the sheet for another message starts on the action list
    // again, not on the picker.
    var picking by remember(message) { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    val sheet = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // The argument is ignored; nulling messageSheet makes the next composition stop at the early
    // return above, which hides the sheet.
    val close: (Any?) -> Unit = { vm.messageSheet.value = null }
    // Share, copy link and copy id get the sheet state and close, so each can hide the sheet
    // itself.
    val (share, copyLink, copyId) = messageSheetActions(message, context, scope, clipboard, sheet, close)
    @Composable
    fun action(label: Int, run: () -> Unit) =
        Text(stringResource(label), Modifier.fillMaxWidth().clickable(onClick = run).padding(16.dp))
    SheetFrame {
        // While picking, the picker replaces the whole action list, and return@SheetFrame skips
        // the actions below.
        if (picking) return@SheetFrame reactionPicker(message.id!!) { emoji ->
            if (emoji != null) sending.value = true
            // A null pick skips the save. In every case the sheet and sending flag are reset and
            // then the sheet closes, after any save has finished.
            scope.launch {
                // Needs the message's channelId, read with !!.
                if (emoji != null) SaveAndResetLambda(message.channelId!!, emoji, sheet, mutableStateOf(message.id), sending)(this)
                ResetLoadingLambda(sheet, sending)()
                close(null)
            }
        }
        // Adds the message as a reply with its mention off; ComposerBars shows it with a toggle to
        // change that.
        action(R.string.reply) { message.id?.let { vm.chatItems.add(ChatItem(it, false)) }; close(null) }
        // Edit appears only when the message's payload equals the current user's id.
        if (message.payload == AppDispatchers.currentUserId) action(R.string.edit) {
            vm.editingMessage = message
            // Passes save as false so the text being edited does not replace the stored draft;
            // editMessage clears the input afterwards with save true.
            vm.setInputText(message.text.orEmpty(), false)
            close(null)
        }
        // Only flips the flag, so the sheet stays open and recomposes into the picker.
        action(R.string.react) { picking = true }
        // A message without text copies an empty string.
        action(R.string.copy) { DispatchingAction(14, message, ClipboardCopyAction(clipboard, message.text.orEmpty(), context, 0))(); close(null) }
        action(R.string.share, share)
        action(R.string.copy_link, copyLink)
        action(R.string.copy_id, copyId)
        // Closes the sheet before navigating, so it is not still open when the user comes back.
        action(R.string.report) { close(null); nav.navigate("report/${message.id}") }
    }
}

/** A sheet's frame: a surface at the bottom of the screen, over its content. */
@Composable
private fun SheetFrame(content: @Composable ColumnScope.() -> Unit) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
    // The full-size Box with BottomCenter alignment holds the full-width surface at the screen's
    // bottom, raised above the content.
    Surface(Modifier.fillMaxWidth(), tonalElevation = 8.dp, shadowElevation = 8.dp) { Column(content = content) }
}
