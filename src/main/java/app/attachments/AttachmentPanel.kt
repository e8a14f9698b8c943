/*
 * Draws the pending attachments in a column, with a progress bar above them during an upload and
 * an upload button below. Each attachment carries its own selected flag, and this panel changes it
 * only through onToggleSelect.
 */
package app.attachments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.attachment.PendingAttachment

/**
 * The queued attachments, each with a box that selects it for sending, the upload's progress while
 * [isUploading], and an upload button. [readOnly] shows the list without the boxes.
 */
@Composable
fun AttachmentPanel(
    attachments: List<PendingAttachment>,
    isUploading: Boolean,
    uploadProgress: Float,
    onUpload: () -> Unit,
    onToggleSelect: (PendingAttachment) -> Unit,
    readOnly: Boolean,
) {
    Column {
        if (isUploading) LinearProgressIndicator(progress = { uploadProgress })
        for (attachment in attachments) {
            // In read-only mode the row has no toggle, so tapping it does nothing. Otherwise a tap
            // anywhere on the row flips that attachment's selection.
            val toggle = if (readOnly) Modifier else Modifier.toggleable(attachment.selected) { onToggleSelect(attachment) }
            Row(toggle, verticalAlignment = Alignment.CenterVertically) {
                // onCheckedChange is null because the row's toggleable already handles the tap;
                // the box only shows the current state.
                if (!readOnly) Checkbox(checked = attachment.selected, onCheckedChange = null)
                Text(attachment.name)
            }
        }
        // Enabled only when no upload is running and at least one attachment is selected, so an
        // empty list keeps the button disabled.
        TextButton(onClick = onUpload, enabled = !isUploading && attachments.any { it.selected }) { Text("Upload") }
    }
}
