/*
 * Downloads chat attachments through the system DownloadManager into a subfolder of public
 * Downloads, and picks a display category for an attachment. downloadAttachment builds its URL
 * with attachmentUrl, cleans up the file name, enqueues the request and shows a toast. It returns
 * false, without enqueuing, when there is no file id, when write permission is missing on older
 * Android, or when any step throws. resourceCategory prefers the declared resource type and
 * otherwise reads the MIME type.
 */
package app.chat2

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.model.schema.Attachment
import app.chat.store.AppDispatchers
import androidx.core.content.ContextCompat
import chat.stoat.R
import io.sentry.android.core.SentryLogcatAdapter

object AttachmentDownloader {

    fun downloadAttachment(context: Context, resource: Attachment): Boolean {
        val autumnId = resource.fileId
        val fileName = resource.fileName
        // Without a file id there is no URL to fetch.
        if (autumnId == null) return false
        // Below Android Q, writing to the public Downloads folder needs WRITE_EXTERNAL_STORAGE;
        // the permission is only checked here, never requested.
        val needsLegacyWrite = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        if (needsLegacyWrite && ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) return false
        return try {
            // Name falls back from a blank file name to the file id, then to "file". Path
            // separators, reserved characters and control characters become underscores, and the
            // result is cut to 200 characters; e.g. "a/b:c.txt" becomes "a_b_c.txt".
            val safeName = (fileName?.takeIf { it.isNotBlank() } ?: resource.fileId ?: "file")
                .replace(Regex("""[\\/:*?"<>|\u0000-\u001F]"""), "_").take(200)
            val req = DownloadManager.Request(Uri.parse(attachmentUrl(resource)))
                .setTitle(safeName)
                .setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                )
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "ExampleChat/$safeName",
                )
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            // A declared content type counts only if it contains a slash; otherwise the type is
            // guessed from the lowercased extension, so "photo.JPG" looks up "jpg".
            val mime = resource.contentType?.takeIf { "/" in it }
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileName?.substringAfterLast('.', "")?.lowercase(),
                )
            // When neither source gives a type, no MIME type is set on the request.
            mime?.let(req::setMimeType)

            val mgr = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            mgr.enqueue(req)
            Toast.makeText(
                context, context.getString(R.string.downloading, safeName), Toast.LENGTH_SHORT,
            ).show()
            true
        } catch (e: Exception) {
            // Any exception while building or enqueuing is logged and reported as false.
            SentryLogcatAdapter.e("AttachmentMedia", "DownloadManager enqueue failed", e)
            false
        }
    }

    fun resourceCategory(resource: Attachment): String {
        val declared = resource.resourceType?.name
        // A declared type other than "File" wins over the MIME type.
        if (declared != null && declared != "File") return declared
        val mime = resource.contentType?.lowercase()
        if (mime != null) {
            if (mime.startsWith("video/")) return "Video"
            if (mime.startsWith("audio/")) return "Audio"
            if (mime == "image/heif" || mime == "image/heic") {
                // HEIF and HEIC count as images only on Android P or later.
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) "File" else "Image"
            }
            if (mime == "image/jpeg" || mime == "image/png" || mime == "image/webp" ||
                mime == "image/gif" || mime == "image/bmp"
            ) {
                return "Image"
            }
            // Here declared is either null or "File", so this returns "File".
            return declared ?: "File"
        }
        return declared ?: "File"
    }

    fun attachmentUrl(resource: Attachment): String {
        // Gives filesUrl/bucket/fileId/name, with the bucket defaulting to "attachments" and
        // "original" used when there is no name; e.g. bucket null, id "abc", name "my pic.png"
        // gives filesUrl/attachments/abc/my%20pic.png.
        return "${AppDispatchers.filesUrl}/${resource.bucket ?: "attachments"}/${resource.fileId}".let {
            resource.fileName?.takeIf { n -> n.isNotEmpty() }?.let { n -> "$it/${Uri.encode(n)}" }
                ?: "$it/original"
        }
    }
}
