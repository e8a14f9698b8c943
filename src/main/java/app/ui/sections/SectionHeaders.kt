/*
 * Wraps header content in a full-width box with horizontal and vertical padding; countHeader uses
 * that wrapper to show a title and a count, such as Friends — 3.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Sticky headers of the contacts list. */
object SectionHeaders {
    /**
     * Joins title and count with an em dash, in the label-large style.
     */
    @Composable
    fun countHeader(title: String, count: Int) = header { Text("$title — $count", style = MaterialTheme.typography.labelLarge) }

    @Composable
    fun header(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) { content() }
    }
}
