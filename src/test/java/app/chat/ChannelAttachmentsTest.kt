package app.chat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.chat2.AttachmentDownloader
import app.model.schema.Attachment
import app.click
import app.layOut
import app.screenTexts
import app.settle
import app.type
import chat.stoat.activities.MainActivity
import chat.stoat.activities.media.ImageViewActivity
import config.FeatureFlags
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelAttachmentsTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.stop()

    // The composer's Attach opens the source buttons; picked documents wait in the strip, which can drop one, are
    // uploaded to the file server with the message, show under it, and a tap opens the image in the viewer, which loads
    // it from the file server
    @Test
    fun picksSendsShowsAndOpensAnImage() {
        FeatureFlags.mainScreen.enabled = false
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
        val token = server.signUp("alice")
        server.channels["G1"] = buildJsonObject {
            put("_id", "G1"); put("channel_type", "Group"); put("name", "G1"); put("recipients", JsonArray(listOf(JsonPrimitive(server.userId(token)))))
        }
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shows(vararg texts: String) = settle { activity.layOut(); activity.screenTexts().containsAll(texts.toList()) }
        shows("G1")
        activity.click("G1")
        shows("Attach")
        activity.click("Attach")
        shows("Document")
        // Back closes the panel first.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.layOut(); "Document" !in activity.screenTexts() }
        activity.click("Attach")
        shows("Document")
        val dir = kotlin.io.path.createTempDirectory().toFile()
        val (notes, picked) = listOf("notes.txt", "cat.png").map { File(dir, it).apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2)) } }
        // Two picks; the strip's Remove drops the first one's file.
        fun pick(vararg files: File) {
            activity.click("Document")
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            val uris = files.map { Uri.fromFile(it) }
            val clips = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clips })
            shows(*files.map { it.name }.toTypedArray())
        }
        pick(notes)
        pick(picked)
        activity.click("Remove")
        settle { activity.layOut(); "notes.txt" !in activity.screenTexts() }
        activity.type("Look")
        activity.click("Send")
        settle { server.messages.isNotEmpty() }
        // Attach again closes the panel.
        activity.click("Attach")
        settle { activity.layOut(); "Document" !in activity.screenTexts() }
        val sent = server.messages.values.single()
        val image = sent.getValue("attachments").jsonArray.single().jsonObject
        assertEquals(listOf("Look", "cat.png", "image/png"), listOf(sent["content"], image["filename"], image["content_type"]).map { it!!.jsonPrimitive.content })
        val id = image.getValue("id").jsonPrimitive.content
        assertArrayEquals(picked.readBytes(), server.files.getValue("attachments/$id"))

        // Opened again, the channel's page carries the message with its file.
        activity.onBackPressedDispatcher.onBackPressed()
        shows("G1")
        activity.click("G1")
        shows("Look", "cat.png")
        activity.click("cat.png")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, opened.component?.className)
        // The viewer loads the file from the file server the app is set to.
        val attachment = opened.getParcelableExtra("autumnResource", Attachment::class.java)!!
        assertEquals("${server.filesUrl}/attachments/$id/cat.png", AttachmentDownloader.attachmentUrl(attachment))
        Robolectric.buildActivity(ImageViewActivity::class.java, opened).setup()
        settle { server.received.any { it.path == "/files/attachments/$id/cat.png" } }
        assertTrue(server.received.any { it.path == "/files/attachments/$id/cat.png" })
    }
}
