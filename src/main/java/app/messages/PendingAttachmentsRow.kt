/*
 * Renders the queued attachments as a horizontally scrolling row of chips, with an optional
 * progress bar above them. Selection is not held here: each chip shows the attachment's own
 * selected flag, so the caller must pass an updated list. Tapping a chip reaches onSelect only
 * when selectable. A remove button appears only when removable and invokes a DispatchingAction
 * built from onRemove and that attachment.
 */
package app.messages

import app.ui3.DispatchingAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.attachment.PendingAttachment
import chat.stoat.R

/**
 * The files queued for the next message, above the composer: each can be selected or removed;
 * while [visible], a bar shows the upload [progress] (0 to 1).
 */
@Composable
fun PendingAttachmentsRow(
    attachments: List<PendingAttachment>,
    visible: Boolean,
    progress: Float,
    onRemove: (PendingAttachment) -> Any?,
    onSelect: (PendingAttachment) -> Any?,
    removable: Boolean,
    selectable: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        // The bar takes progress as a lambda, as this material3 overload expects, with values from
        // 0 to 1.
        if (visible) LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
        LazyRow(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by file path, so a chip keeps its identity when others are added or
            // removed. LazyRow rejects two items with the same key, so each path must appear only
            // once.
            items(attachments, key = { it.id }) { attachment ->
                Row {
                    // When not selectable, the click is ignored but the chip still shows
                    // attachment.selected.
                    FilterChip(attachment.selected, { if (selectable) onSelect(attachment) }, { Text(attachment.name) })
                    if (removable) {
                        IconButton(DispatchingAction(13, onRemove, attachment)::invoke) { Text(stringResource(R.string.remove_attachment)) }
                    }
                }
            }
        }
    }
}
