/*
 * Tests how SessionViewModel2 uploads queued attachments to a ChatServer and sends them as one
 * message to channel C1. signIn points AppDispatchers at the server's API and file URLs, signs
 * alice up and seeds server S1 with C1. queue writes small text files to the cache and adds them
 * to attachmentList.
 */
package app.ui

import app.ChatApplication
import app.chat.store.AppDispatchers
import app.model.attachment.PendingAttachment
import app.seedServer
import app.settle
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ShareUploadTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val viewModel = app.viewModels.getValue(SessionViewModel2::class.java).get() as SessionViewModel2
    private val server = ChatServer().start()

    @Before
    fun signIn() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
        AppDispatchers.token = server.signUp("alice")
        server.seedServer("S1", listOf(server.userId(AppDispatchers.token!!)), "C1" to "general")
    }

    private fun queue(count: Int) = repeat(count) {
        // Files are named f0.txt, f1.txt and so on, each holding data plus its index, so each of
        // these holds five bytes.
        viewModel.attachmentList += PendingAttachment(File(app.cacheDir, "f$it.txt").apply { writeText("data$it") }, "f$it.txt", "text/plain", false)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun uploadsAtMostFiveThenSendsThemWithTheComment() { // kind 0
        queue(6)
        viewModel.onCommentChange("look")
        var sent = false
        viewModel.sendToChannel(app, "C1", { sent = true })
        settle { sent }
        // sent can come before loading ends. The second wait makes uploadProgress final before it
        // is checked.
        settle { !viewModel.isLoading.value }
        val message = server.messages.values.single()
        assertEquals("look", message["content"]?.jsonPrimitive?.content)
        assertEquals(server.attachments.keys.sorted(), message["attachments"]!!.jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content })
        assertEquals(5, server.attachments.size)
        assertEquals(1f, viewModel.uploadProgress.floatValue)
    }

    @Test
    fun aFailedUploadSendsNothing() {
        // With a limit of 4 bytes, every five-byte file is refused. A single upload request in
        // total shows that the remaining files are not tried.
        server.fileSizeLimit = 4
        queue(2)
        var sent = false
        viewModel.sendToChannel(app, "C1", { sent = true })
        settle { !viewModel.isLoading.value }
        assertEquals(1, server.received.count { it.path == "/files/attachments" })
        assertTrue(server.messages.isEmpty())
        assertFalse(sent)
    }

    @Test
    fun progressIsThePartsShareOfTheWhole() {
        ProgressUpdateLambda(viewModel, 4, 1, 0).invoke(50L, 100L)
        // 0.375 is (1 + 50 / 100) / 4: one part of four is done and the next is half sent.
        assertEquals(0.375f, viewModel.uploadProgress.floatValue)
    }
}
