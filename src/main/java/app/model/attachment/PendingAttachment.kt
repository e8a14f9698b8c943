package app.model.attachment

import java.io.File

/** A file queued for upload, copied into the app's cache; [selected] marks it for sending. */
data class PendingAttachment(
    val file: File,
    val name: String,
    val mimeType: String,
    val selected: Boolean = false,
    val uploadId: String? = null,
) {
    val id: String get() = file.path
}
