/*
 * Copies each given URI into the cache directory and queues it on the model as a
 * PendingAttachment, then sets the selected id from label when one is given. Names and MIME types
 * come from provider column queries, with fallbacks when absent.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import app.model.attachment.PendingAttachment
import app.ui.SessionViewModel2 as AttachmentViewModel
import io.sentry.instrumentation.file.SentryFileOutputStream
import app.ui.chat.ContentResolverUtils
import java.io.File
import java.io.FileOutputStream

class CopyAttachmentsAction(
    private val uris: List<Uri>?,
    private val label: String?,
    private val context: Context,
    private val model: AttachmentViewModel,
) {
    suspend operator fun invoke() {
        uris?.forEach { uri ->
            // only the last path segment of the provider's display name is used inside the cache dir
            val file = File(context.cacheDir, File(ContentResolverUtils.queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) ?: "attachment").name)
            // A null input stream skips the copy, but FileOutputStream has already created the
            // file, so an empty file is queued; equal display names reuse one cache file.
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { out ->
                context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) }
            }
            // Directory and missing types both become application/octet-stream.
            val mime = ContentResolverUtils.queryColumn(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
                .let { if (it == DocumentsContract.Document.MIME_TYPE_DIR) null else it }
                ?: "application/octet-stream"
            val name = ContentResolverUtils.queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) ?: "attachment"
            model.attachmentList.add(PendingAttachment(file, name, mime, false, null))
        }
        // Applied even when uris is null.
        label?.let { model.selectedId.value = it }
    }
}
