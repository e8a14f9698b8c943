/*
 * Stateless list, picker and card pieces for screens; each caller owns the state (list state,
 * chosen presence, graphics layer) and passes it in, and the pieces only draw it or report changes
 * through callbacks.
 */
package app.chat.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.Presence
import app.chat.model.User

/** A lazy column with [xPadding] on both sides of its items. */
@Composable
fun paddedLazyColumn(state: LazyListState, modifier: Modifier, xPadding: Dp, verticalArrangement: Arrangement.Vertical, content: LazyListScope.() -> Unit) {
    // The padding goes into contentPadding, so the list spans its full width while items are inset
    // on both sides.
    LazyColumn(modifier, state, PaddingValues(horizontal = xPadding), verticalArrangement = verticalArrangement, content = content)
}

/** One chip per presence; the chosen one is selected. */
@Composable
fun presencePicker(presence: Presence, onSelect: (Presence) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chips follow the enum's declared order and show its raw name; a click only reports the
        // choice, and the chip shows selected once the caller passes it back.
        Presence.entries.forEach { FilterChip(it == presence, { onSelect(it) }, { Text(it.name) }) }
    }
}

/** A user's card, recorded into [layer] as it is drawn so that it can be saved as an image. */
@Composable
fun userCard(user: User, layer: GraphicsLayer, modifier: Modifier) {
    // drawWithContent comes before clip and background, so the recorded layer holds the clipped,
    // coloured card and its text, and drawing that layer is what puts the card on screen.
    Column(
        modifier.fillMaxWidth()
            .drawWithContent { layer.record { this@drawWithContent.drawContent() }; drawLayer(layer) }
            .clip(MaterialTheme.shapes.large).background(MaterialTheme.colorScheme.primaryContainer).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Falls back from display name to username to an empty string.
        Text(user.displayName ?: user.username ?: "", style = MaterialTheme.typography.titleLarge)
        // The leading "" makes this string concatenation, e.g. username "ann" and discriminator
        // "0001" give "ann#0001".
        Text("" + user.username + "#" + user.discriminator, style = MaterialTheme.typography.bodyMedium)
    }
}
