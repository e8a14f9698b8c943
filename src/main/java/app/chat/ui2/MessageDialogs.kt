/*
 * Small stateless rows and a dialog built from Material 3 pieces; each takes its values and
 * callbacks as arguments and keeps no state of its own. Clicks report back what was shown:
 * ActionButton and MessageRow hand their label or title to the callback, SwitchRow hands the
 * switch's new value.
 */
package app.chat.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Passing the label back lets one handler serve several buttons and tell them apart.
 */
@Composable
fun ActionButton(label: String, onClick: (String) -> Unit) {
    Button(onClick = { onClick(label) }) { Text(label) }
}

/** A title over a text; a click passes the title on. */
@Composable
fun MessageRow(title: String, text: String, onClick: (String) -> Unit) {
    // clickable comes before padding, so the padded margin is part of the tappable area too.
    Column(Modifier.fillMaxWidth().clickable { onClick(title) }.padding(16.dp, 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A label with a switch in a full-width row; [checked] is read when drawn. */
@Composable
fun SwitchRow(label: String, checked: () -> Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the label all spare width, which pushes the switch to the row's end.
        Text(label, Modifier.weight(1f))
        // The switch holds no state: it shows checked() on each recomposition and only moves once
        // onChange has updated whatever checked() reads.
        Switch(checked = checked(), onCheckedChange = onChange)
    }
}

@Composable
fun MessageDialog(title: String, message: String, onDismiss: () -> Unit) {
    // Both a tap outside and OK run onDismiss, so the caller's own flag decides whether the dialog
    // stays shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
