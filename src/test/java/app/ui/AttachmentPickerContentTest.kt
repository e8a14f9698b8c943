package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.ChatApplication
import app.Loopback
import app.chat.store.AppDispatchers
import app.click
import app.database.Channel
import app.model.attachment.PendingAttachment
import app.screenTexts
import app.settle
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttachmentPickerContentTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val viewModel = app.viewModels.getValue(SessionViewModel2::class.java).get() as SessionViewModel2
    private val server = Loopback(mapOf("POST /files/attachments" to (200 to """{"id":"A"}"""), "POST /api/channels/C1/messages" to (200 to "{}")))

    private fun channel(id: String, name: String) = Channel(id, "TextChannel", null, name, null, null, null, null, null, null, null, null)

    @After
    fun tearDown() {
        server.close()
        AppDispatchers.channels.clear()
    }

    @Test
    fun searchPickAChannelAndSendTheFilesThere() { // G4-J14
        AppDispatchers.baseUrl = server.url + "/api"
        AppDispatchers.filesUrl = server.url + "/files"
        AppDispatchers.channels["C1"] = channel("C1", "General")
        AppDispatchers.channels["C2"] = channel("C2", "Random")
        viewModel.sessionChecked.value = true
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
        assertEquals(listOf("POST /files/attachments", "POST /api/channels/C1/messages"), server.requests.map { it.first })
    }
}
