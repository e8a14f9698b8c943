/*
 * Renders a markdown playground as a function object that takes a composer and change flags.
 * Typing updates input, the Preview button copies input into output, and the rendered markdown
 * appears only once output is non-null. Both states are owned by the caller, so the text lasts as
 * long as those states do.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import markdown.ComposeMarkdown

/** The markdown preview's body (kind 6): an editor, a button that hands its text to the preview, and the preview. */
class EditorContent(val input: MutableState<String>, val output: MutableState<String?>, val kind: Int) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth(), label = { Text("Markdown") })
            // Preview takes a snapshot: later edits change only input, so the rendered view stays
            // the same until the button is pressed again.
            Button(onClick = { output.value = input.value }) { Text("Preview") }
            output.value?.let { ComposeMarkdown(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
