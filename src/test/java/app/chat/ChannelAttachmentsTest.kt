package app.chat

import android.app.Activity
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

    // The composer's Attach opens the source buttons; a picked document waits in the strip, is uploaded to the file
    // server with the message, shows under it, and a tap opens it in the image viewer, which loads it from the file server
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
        shows("Continue")
        activity.click("Continue")
        shows("Attach")
        activity.click("Attach")
        shows("Document")
        activity.click("Document")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val png = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        val picked = File(png.parentFile, "cat.png").apply { png.renameTo(this) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shows("cat.png", "Remove")
        activity.type("Look")
        activity.click("Send")
        settle { server.messages.isNotEmpty() }
        val sent = server.messages.values.single()
        val file = sent.getValue("attachments").jsonArray.single().jsonObject
        assertEquals(listOf("Look", "cat.png", "image/png"), listOf(sent["content"], file["filename"], file["content_type"]).map { it!!.jsonPrimitive.content })
        val id = file.getValue("id").jsonPrimitive.content
        assertArrayEquals(picked.readBytes(), server.files.getValue("attachments/$id"))

        // Opened again, the channel's page carries the message with its file.
        activity.onBackPressedDispatcher.onBackPressed()
        shows("G1")
        activity.click("G1")
        settle { activity.layOut(); "Continue" in activity.screenTexts() || "Look" in activity.screenTexts() }
        if ("Continue" in activity.screenTexts()) activity.click("Continue")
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
