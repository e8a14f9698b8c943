/*
 * Shows an alert dialog for inviting people to a channel. It reads the caller's states for the
 * prefix's opacity, the invite code and whether the invite is done. Confirming copies prefix plus
 * code and then dismisses.
 */
package app.ui.dialog

import android.content.Context
import app.chat.ui2.ClipboardCopyAction
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ClipboardManager
import app.database.Channel

/** The invite dialog: the link prefix fades in once [done], the code and a button that copies the link. */
@Composable
fun InviteDialogContent(
    channel: Channel,
    prefixAlpha: State<Float>,
    code: MutableState<String>,
    done: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    clipboard: ClipboardManager,
    context: Context,
) {
    val prefix = "https://chat.example/invite/"
    // The title falls back to the channel id when the channel's name is null.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text("Invite to ${channel.name ?: channel.id}") },
        text = {
            Row {
                // The alpha is read from the state on each recomposition, so changes to that state
                // redraw the prefix at the new opacity.
                Text(prefix, Modifier.alpha(prefixAlpha.value))
                // The code text follows the mutable state and updates whenever the caller writes
                // it.
                Text(code.value)
            }
        },
        confirmButton = {
            TextButton(enabled = done.value, onClick = {
                ClipboardCopyAction(clipboard, prefix + code.value, context, 0).invoke()
                onDismissRequest()
            }) { Text("Copy link") }
        },
    )
}
