package app.chat2

import android.app.DownloadManager
import android.content.Context
import app.model.schema.Attachment
import app.model.schema.ResourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AttachmentDownloaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun downloadsUnderASafeNameWithTheGivenType() { // G2-J26
        val attachment = Attachment("F1", "a/b:c.pdf", "application/pdf", null)
        assertTrue(AttachmentDownloader.downloadAttachment(context, attachment))
        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(manager.getRequest(manager.requestCount - 1L))
        assertEquals("a_b_c.pdf", request.title.toString())
        assertEquals("application/pdf", request.mimeType.toString())
        assertEquals("https://web.examplechat.example/autumn/attachments/F1/a%2Fb%3Ac.pdf", request.uri.toString())
        assertEquals("Downloading a_b_c.pdf", ShadowToast.getTextOfLatestToast())
        assertFalse(AttachmentDownloader.downloadAttachment(context, Attachment(null, "x", null, null)))
    }

    @Test
    fun classifiesByDeclaredTypeThenContentType() { // G2-J27
        assertEquals("Audio", AttachmentDownloader.resourceCategory(Attachment("F", null, "image/png", null, ResourceType.Audio)))
        assertEquals("Video", AttachmentDownloader.resourceCategory(Attachment("F", null, "VIDEO/mp4", null, ResourceType.File)))
        assertEquals("Image", AttachmentDownloader.resourceCategory(Attachment("F", null, "image/heic", null)))
        assertEquals("File", AttachmentDownloader.resourceCategory(Attachment("F", null, "image/svg+xml", null)))
    }

    @Test
    fun urlEndsWithTheEncodedNameOrOriginal() { // G2-J28
        assertEquals("https://web.examplechat.example/autumn/icons/F2/original", AttachmentDownloader.attachmentUrl(Attachment("F2", "", null, "icons")))
        assertEquals("https://web.examplechat.example/autumn/attachments/F3/my%20cat.png", AttachmentDownloader.attachmentUrl(Attachment("F3", "my cat.png", null, null)))
    }
}
