/*
 * Building blocks for the user and server sheets: the leave-server dialog's parts, the server's
 * description and owner row, the status editor, and helpers that copy links, record identity
 * actions, load the notification setting and show the about box. State lives in MutableState
 * values the caller owns and passes in; helpers launch on the caller's scope and write results
 * back into those states. notificationSettings is a snapshot map, so composables reading it
 * recompose when an entry changes.
 */
package app.chat.ui2

import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.R
import app.chat.identity.IdentityHelper
import app.chat.model.NotificationSetting
import app.chat.model.User
import app.chat.store.AppDispatchers
import app.chat.store.ServerChannels
import app.model.schema.ChannelSummary
import app.ui2.ScreenLambda
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces the user and server sheets (UserSheets.kt) are made of.

/** Each user's notification setting on this device; a user not in it follows the default. */
val notificationSettings = mutableStateMapOf<String, NotificationSetting>()

/**
 * silent is read when the click's coroutine runs, and the sheet is hidden only after leaveServer
 * returns; if it throws, the sheet stays open.
 */
@Composable
fun serverDialogConfirmButton(scope: CoroutineScope, onHideSheet: (Unit) -> Unit, serverId: String, silent: MutableState<Boolean>) {
    TextButton(onClick = {
        scope.launch {
            AppDispatchers.leaveServer(serverId, silent.value)
            onHideSheet(Unit)
        }
    }) { Text(stringResource(R.string.leave)) }
}

@Composable
fun serverDialogTitle(server: ServerChannels) {
    // For a server named "Lounge" the title reads "Leave Lounge?".
    Text("Leave " + server.name + "?")
}

/** The leave dialog's body: whether to leave without telling the server's members. */
@Composable
fun serverDialogText(silent: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The checkbox writes straight into the same state the confirm button reads.
        Checkbox(silent.value, { silent.value = it })
        Text("Leave silently")
    }
}

@Composable
fun serverDescription(server: ServerChannels) {
    // A server without a description still gets an empty Text rather than no element.
    Text(server.description ?: "")
}

/** The owner's row: "Server settings", opened in the browser (ScreenLambda 21). */
@Composable
fun ownerBadge(context: Context, server: ServerChannels) = ScreenLambda(21, context, ChannelSummary(server.id, server.name, server.id))(currentComposer, 0)

/** Copies the server's web link, then hides the sheet. */
fun copyServerLink(server: ServerChannels, clipboard: Clipboard, context: Context, scope: CoroutineScope, onHideSheet: (Unit) -> Unit) {
    // Writing the clip entry suspends, so it runs on the caller's scope, and the sheet hides only
    // after the copy.
    scope.launch {
        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("Server link", "https://web.app.example/server/" + server.id)))
        // The toast is shown only below Android 12 (API 31); on that version and later no toast
        // appears.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) Toast.makeText(context, R.string.link_copied, Toast.LENGTH_SHORT).show()
        onHideSheet(Unit)
    }
}

/**
 * The copied flag is set before the shared one is queried, each from its own helper call.
 */
suspend fun loadIdentityState(helper: IdentityHelper, userId: String, isCopied: MutableState<Boolean>, isShared: MutableState<Boolean>) {
    isCopied.value = helper.copied(userId)
    isShared.value = helper.shared(userId)
}

/**
 * isCopied turns true only after copy returns; if copy throws it keeps its old value.
 */
fun copyIdentity(scope: CoroutineScope, helper: IdentityHelper, userId: String, isCopied: MutableState<Boolean>) {
    scope.launch { helper.copy(userId); isCopied.value = true }
}

/**
 * Same order as copying: isShared turns true only once share has returned.
 */
fun shareIdentity(scope: CoroutineScope, helper: IdentityHelper, userId: String, isShared: MutableState<Boolean>) {
    scope.launch { helper.share(userId); isShared.value = true }
}

/** Saves the edited status (an empty one clears it) and closes the dialog; a failure shows under the field. */
@Composable
fun statusConfirmButton(state: TextFieldState, context: Context, initialStatus: String, onDismiss: () -> Unit, selfUser: User,
    scope: CoroutineScope, isSaving: MutableState<Boolean>, statusError: MutableState<String?>) {
    // Unchanged text just dismisses without saving; while a save runs the button is disabled, so a
    // second tap can't start another.
    TextButton(enabled = !isSaving.value, onClick = {
        val text = state.text.toString()
        if (text == initialStatus) return@TextButton onDismiss()
        isSaving.value = true
        scope.launch {
            try {
                // Empty text becomes null and clears the status, while the current presence is
                // sent unchanged.
                AppDispatchers.updateStatus(text.ifEmpty { null }, selfUser.status?.presence)
                onDismiss()
            } catch (e: Exception) {
                // On failure the dialog stays open and the field shows the message, or the
                // fallback when the exception has none.
                statusError.value = e.message ?: "Could not save"
            }
            // Reached after both success and a caught failure, so the button is enabled again
            // either way.
            isSaving.value = false
        }
    }) { Text("Save") }
}

@Composable
fun statusTextField(state: TextFieldState, statusError: MutableState<String?>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The field is marked as in error exactly while a message is set.
        OutlinedTextField(state, isError = statusError.value != null, lineLimits = androidx.compose.foundation.text.input.TextFieldLineLimits.SingleLine)
        statusError.value?.let { Text(it) }
    }
}

/**
 * A null user, or one with no entry in the map, yields null and isSet false, meaning the default
 * applies.
 */
suspend fun loadNotificationSetting(user: User?, setting: MutableState<NotificationSetting?>, isSet: MutableState<Boolean>) {
    val stored = user?.id?.let { notificationSettings[it] }
    setting.value = stored
    isSet.value = stored != null
}

/**
 * A platform dialog, not a composable, so it can be shown from a click handler given a Context
 * able to host a window.
 */
fun showAboutDetails(context: Context) {
    AlertDialog.Builder(context).setTitle(R.string.about)
        .setMessage(context.getString(R.string.app_version) + "\n" + context.getString(R.string.build_number))
        .setPositiveButton(android.R.string.ok, null).show()
}
