package app.chat

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.chat2.AttachmentDownloader
import app.model.schema.Attachment
import app.click
import app.layOut
import app.screenTexts
import app.semanticsNodes
import app.settle
import app.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.type
import chat.stoat.activities.MainActivity
import chat.stoat.activities.media.ImageViewActivity
import chat.stoat.activities.media.VideoViewActivity
import config.FeatureFlags
import java.io.ByteArrayInputStream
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelAttachmentsTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.stop()

    // The composer's Attach opens the source buttons; picked documents wait in the strip, which can drop or select one,
    // are uploaded to the file server with the message and show under it; a tap opens an image or a video in its viewer,
    // which loads it from the file server, and downloads any other file from there
    @Test
    fun picksSendsShowsAndOpensAttachments() {
        // Frames come as the clock moves: the inline player polls its position every frame, which would keep a looper
        // that runs each vsync at once from ever going idle.
        ShadowChoreographer.setPaused(true)
        FeatureFlags.mainScreen.enabled = false
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
        val token = server.signUp("alice")
        server.channels["G1"] = buildJsonObject {
            put("_id", "G1"); put("channel_type", "Group"); put("name", "G1"); put("recipients", JsonArray(listOf(JsonPrimitive(server.userId(token)))))
        }
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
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
        val (stray, notes, picked, clip) = listOf("stray.txt", "notes.txt", "cat.png", "clip.mp4").map { File(dir, it).apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2)) } }
        // Two picks; the strip's Remove drops the first one's file, and a tap on a file selects it.
        fun pick(vararg files: File) {
            activity.click("Document")
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            val uris = files.map { Uri.fromFile(it) }
            val clips = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clips })
            shows(*files.map { it.name }.toTypedArray())
        }
        pick(stray)
        activity.click("Remove")
        settle { activity.layOut(); "stray.txt" !in activity.screenTexts() }
        pick(notes, picked, clip)
        activity.click("cat.png")
        val chip = { activity.window.decorView.semanticsNodes(merged = true).first { "cat.png" in it.texts() }.config.getOrNull(SemanticsProperties.Selected) }
        settle { activity.layOut(); chip() == true }
        assertEquals(true, chip())
        activity.type("Look")
        activity.click("Send")
        settle { server.messages.isNotEmpty() }
        // Attach again closes the panel.
        activity.click("Attach")
        settle { activity.layOut(); "Document" !in activity.screenTexts() }
        val sent = server.messages.values.single()
        val files = sent.getValue("attachments").jsonArray.associate { it.jsonObject.getValue("filename").jsonPrimitive.content to it.jsonObject }
        assertEquals(setOf("notes.txt", "cat.png", "clip.mp4"), files.keys)
        assertEquals(listOf("Look", "image/png", "video/mp4"), listOf(sent["content"], files.getValue("cat.png")["content_type"], files.getValue("clip.mp4")["content_type"]).map { it!!.jsonPrimitive.content })
        val id = files.mapValues { it.value.getValue("id").jsonPrimitive.content }
        assertArrayEquals(picked.readBytes(), server.files.getValue("attachments/${id["cat.png"]}"))

        // Opened again, the channel's page carries the message with its files.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.layOut(); "Attach" !in activity.screenTexts() }
        shows("G1")
        activity.click("G1")
        shows("Look", "cat.png", "clip.mp4", "notes.txt")
        fun open(name: String): Intent {
            activity.click(name)
            val opened = shadowOf(activity).nextStartedActivity
            // The viewer loads the file from the file server the app is set to.
            val attachment = opened.getParcelableExtra("autumnResource", Attachment::class.java)!!
            assertEquals("${server.filesUrl}/attachments/${id[name]}/$name", AttachmentDownloader.attachmentUrl(attachment))
            return opened
        }
        val image = open("cat.png")
        assertEquals(ImageViewActivity::class.java.name, image.component?.className)
        Robolectric.buildActivity(ImageViewActivity::class.java, image).setup()
        settle { server.received.any { it.path == "/files/attachments/${id["cat.png"]}/cat.png" } }
        assertTrue(server.received.any { it.path == "/files/attachments/${id["cat.png"]}/cat.png" })
        val video = open("clip.mp4")
        assertEquals(VideoViewActivity::class.java.name, video.component?.className)
        val viewer = Robolectric.buildActivity(VideoViewActivity::class.java, video).setup()
        val player = viewer.get().player
        assertEquals("${server.filesUrl}/attachments/${id["clip.mp4"]}/clip.mp4", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        // A tap on the clip pauses it, the next resumes it.
        fun tapTarget() = viewer.get().window.decorView.semanticsNodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        for (playing in listOf(false, true)) {
            settle { viewer.get().layOut(); tapTarget() != null }
            tapTarget()!!.config[SemanticsActions.OnClick].action!!.invoke()
            settle { player.playWhenReady == playing }
            assertEquals(playing, player.playWhenReady)
        }
        viewer.destroy()
        assertTrue(player.isReleased)
        // Any other file is downloaded from the file server.
        activity.click("notes.txt")
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(Uri.parse("${server.filesUrl}/attachments/${id["notes.txt"]}/notes.txt"), shadowOf(downloads.getRequest(0)).uri)

        // The camera asks for its permissions: a refusal offers the app's settings; granted there, once the app is back, the
        // camera takes a photo into a new MediaStore item, added to the strip.
        activity.click("Attach")
        shows("Camera")
        activity.click("Camera")
        settle { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        val settings = { ShadowDialog.getLatestDialog()?.window?.decorView?.semanticsNodes(merged = true).orEmpty().filter { "Open settings" in it.texts() } }
        settle { settings().isNotEmpty() }
        settings().single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        controller.pause().resume()
        settle { shadowOf(activity).peekNextStartedActivity()?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val capture = shadowOf(activity).nextStartedActivity
        val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1)))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        val taken = { activity.layOut(); activity.screenTexts().any { Regex("RVL_\\d+\\.jpg").matches(it) } }
        settle(done = taken)
        assertTrue(taken())
    }
}
