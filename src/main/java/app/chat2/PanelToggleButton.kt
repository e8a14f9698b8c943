package app.chat2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The composer panel's header button: it says whether a click closes or opens the panel. */
@Composable
fun PanelToggleButton(open: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(if (open) "Close" else "Open") }
}
