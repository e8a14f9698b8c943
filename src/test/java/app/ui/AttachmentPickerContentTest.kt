package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.click
import app.model.attachment.PendingAttachment
import app.screenTexts
import app.seedServer
import app.settle
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class AttachmentPickerContentTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val viewModel = app.viewModels.getValue(SessionViewModel2::class.java).get() as SessionViewModel2
    private val server = ChatServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun searchPickAChannelAndSendTheFilesThere() { // G4-J14
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
        val token = server.signUp("alice")
        server.seedServer("S1", listOf(server.userId(token)), "C1" to "General", "C2" to "Random")
        AppDispatchers.token = null
        runBlocking { app.keyValueStore.putString("sessionToken", token); viewModel.restoreSession() }
        viewModel.attachmentList += PendingAttachment(File(app.cacheDir, "notes.txt").apply { writeText("hi") }, "notes.txt", "text/plain", false)
        val search = mutableStateOf("gen")
        val selected = mutableStateOf<String?>(null)
        var sent = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AttachmentPickerContent(viewModel, search, selected, activity, { sent = true }, 0)() }
        settle { "General" in activity.screenTexts() }
        val texts = activity.screenTexts()
        assertTrue(texts.toString(), "Share" in texts && "1 file: notes.txt" in texts && "Random" !in texts)
        activity.click("General")
        settle { "Message #General" in activity.screenTexts() }
        assertEquals("C1", selected.value)
        activity.click("Send")
        settle { sent }
        val message = server.messages.values.single()
        assertEquals("C1", message["channel"]?.jsonPrimitive?.content)
        assertEquals("[\"${server.attachments.keys.single()}\"]", message["attachments"].toString())
        assertEquals("hi", server.files.values.single().decodeToString())
    }
}
