/*
 * Registers two navigation destinations on a NavGraphBuilder when invoked: an editing screen, and
 * a preview screen reached from it by navigating to "preview". The editing screen reads title and
 * enabled from the constructor, so the switch shows the value fixed at construction, and toggling
 * only reaches the caller through onChange. The text and edited states are held by the caller, and
 * both screens read the same text state.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.chat.R
import theme.ThemeSpec

/**
 * The embed settings' routes. "default": [title], the embed switch ([enabled], flipped through [onChange]), the
 * embed's text ([text]; an edit raises [edited]) and Preview; "preview": the text as it will show, and Done, which
 * runs [onDismiss]. [theme] is what the screens are laid out for.
 */
class EmbedRouteBuilder(
    private val nav: NavHostController,
    private val title: String,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onChange: (Boolean) -> Unit,
    private val theme: ThemeSpec,
    private val text: MutableState<String>,
    private val edited: MutableState<Boolean>,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("default") {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title)
                // toggleable makes the whole row the click target. The Switch gets a null
                // onCheckedChange, so it takes no clicks of its own and only shows enabled.
                Row(Modifier.toggleable(enabled, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.embed_enabled), Modifier.weight(1f))
                    Switch(enabled, null)
                }
                // Every keystroke sets edited, even one that restores the original text, so edited
                // means the text was touched, not that it differs.
                TextField(text.value, { text.value = it; edited.value = true })
                Button({ nav.navigate("preview") }) { Text(stringResource(R.string.preview)) }
            }
        }
        graph.composable("preview") {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Reads the shared text state, so the preview shows the latest edit without
                // passing the text as a route argument.
                Text(text.value)
                TextButton(onDismiss) { Text(stringResource(R.string.done)) }
            }
        }
    }
}
