package app.model.attachment

import java.io.File

/** A file queued to be sent with the next message. */
data class PendingAttachment(val file: File, val name: String, val mimeType: String, val selected: Boolean = true, val id: String? = null)
