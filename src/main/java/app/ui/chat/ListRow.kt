/*
 * Adapts ListItem to a call in which the modifier may be null and the supporting content can be
 * moved above the headline.
 */
package app.ui.chat

import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list row: material3's ListItem; [overline] puts the supporting content above the headline. */
@Composable
fun ListRow(
    modifier: Modifier?,
    leadingIcon: @Composable () -> Unit,
    headlineContent: @Composable () -> Unit,
    overline: Boolean,
    supportingContent: (@Composable () -> Unit)?,
    trailingContent: @Composable () -> Unit,
) {
    // With overline true, the supporting content fills the overline slot and the supporting slot
    // stays empty; with false, it is the other way round.
    ListItem(
        headlineContent = headlineContent,
        modifier = modifier ?: Modifier,
        overlineContent = if (overline) supportingContent else null,
        supportingContent = if (overline) null else supportingContent,
        leadingContent = leadingIcon,
        trailingContent = trailingContent,
    )
}
