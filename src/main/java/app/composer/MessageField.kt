/*
 * Draws a channel's message input row and nothing while visible is false. The row holds a close
 * button that calls onDismiss, an Attach button, and the text field, which shows value and reports
 * edits through onValueChange. At its end is a send button that calls onConfirm or, while
 * isLoading, a spinner in its place.
 */
package app.composer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.schema.ChannelType
import chat.stoat.R

/**
 * The message field for a channel: a comment with a placeholder naming the channel, a button that
 * drops what is being sent, an attach button, and a send button (a spinner while sending). Hidden unless [visible].
 */
@Composable
fun MessageField(
    value: String,
    onValueChange: (String) -> Unit,
    onAttachClick: () -> Unit,
    onItemSelected: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    channelType: ChannelType,
    channelName: String,
    visible: Boolean,
    autoFocus: Boolean,
    isLoading: Boolean,
) {
    // Returning before remember drops the remembered requester while the field is hidden, so a
    // fresh one is made each time the field is shown.
    if (!visible) return
    val focus = remember { FocusRequester() }
    // Only TextChannel gets the channel wording; every other type, such as a direct message or a
    // group, gets the user wording with channelName.
    val placeholder = when (channelType) {
        ChannelType.TextChannel -> stringResource(R.string.message_channel, channelName)
        else -> stringResource(R.string.message_user, channelName)
    }
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
        TextButton(onClick = onAttachClick) { Text("Attach") }
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).focusRequester(focus),
            placeholder = { Text(placeholder) },
        )
        if (isLoading) CircularProgressIndicator(Modifier.padding(8.dp).size(24.dp))
        else TextButton(onClick = onConfirm) { Text(stringResource(R.string.send)) }
    }
    // Keyed on Unit, the effect runs once each time it enters composition. By then the field has
    // been attached to focus, so requestFocus has a target.
    if (autoFocus) LaunchedEffect(Unit) { focus.requestFocus() }
}
