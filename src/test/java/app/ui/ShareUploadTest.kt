package app.ui

import app.ChatApplication
import app.Loopback
import app.chat.store.AppDispatchers
import app.model.attachment.PendingAttachment
import app.settle
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShareUploadTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val viewModel = app.viewModels.getValue(SessionViewModel2::class.java).get() as SessionViewModel2
    private var server: Loopback? = null

    private fun serve(vararg answers: Pair<String, Pair<Int, String>>) = Loopback(answers.toMap()).also {
        server = it
        AppDispatchers.baseUrl = it.url + "/api"
        AppDispatchers.filesUrl = it.url + "/files"
    }

    private fun queue(count: Int) = repeat(count) {
        viewModel.attachmentList += PendingAttachment(File(app.cacheDir, "f$it.txt").apply { writeText("data$it") }, "f$it.txt", "text/plain", false)
    }

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun uploadsAtMostFiveThenSendsThemWithTheComment() { // G4-J15, G4-J16 (kind 0)
        val loopback = serve("POST /files/attachments" to (200 to """{"id":"A"}"""), "POST /api/channels/C1/messages" to (200 to "{}"))
        queue(6)
        viewModel.onCommentChange("look")
        var sent = false
        viewModel.sendToChannel(app, "C1", { sent = true })
        settle { sent }
        settle { !viewModel.isLoading.value }
        assertEquals(List(5) { "POST /files/attachments" } + "POST /api/channels/C1/messages", loopback.requests.map { it.first })
        val message = loopback.requests.last().second
        assertTrue(message, message.contains("\"content\":\"look\"") && message.contains("\"attachments\":[\"A\",\"A\",\"A\",\"A\",\"A\"]"))
        assertEquals(1f, viewModel.uploadProgress.floatValue)
    }

    @Test
    fun aFailedUploadSendsNothing() { // G4-J15
        val loopback = serve("POST /files/attachments" to (413 to ""))
        queue(2)
        var sent = false
        viewModel.sendToChannel(app, "C1", { sent = true })
        settle { !viewModel.isLoading.value }
        assertEquals(listOf("POST /files/attachments"), loopback.requests.map { it.first })
        assertFalse(sent)
    }

    @Test
    fun progressIsThePartsShareOfTheWhole() { // G4-J16
        ProgressUpdateLambda(viewModel, 4, 1, 0).invoke(50L, 100L)
        assertEquals(0.375f, viewModel.uploadProgress.floatValue)
    }
}
