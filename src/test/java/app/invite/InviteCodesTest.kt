package app.invite

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat.store.AppDispatchers
import app.seedServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

// The client's engine reads the app's package name, so the calls run on Robolectric's application.
@RunWith(RobolectricTestRunner::class)
class InviteCodesTest {
    private val job: MutableState<Job?> = mutableStateOf(null)
    private val done = mutableStateOf(false)
    private val code = mutableStateOf("placeholder")
    private val server = ChatServer().start()

    @Before
    fun signIn() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = server.signUp("alice")
        server.seedServer("S1", listOf(server.userId(AppDispatchers.token!!)), "c1" to "general")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun generatesEightAlphanumericCharacters() { // G6-J14
        val codes = List(20) { InviteCodes.generateCode() }
        assertTrue(codes.toString(), codes.all { it.length == 8 && it.all(Char::isLetterOrDigit) })
        assertTrue(codes.toSet().size > 1)
    }

    @Test
    fun placeholderScramblesUntilTheServersCodeArrives() { // G6-J13
        runBlocking {
            StartRefreshCoroutine(this, job, done, code).run()
            val loop = job.value!!
            StartRefreshCoroutine(this, job, done, code).run()
            assertEquals(loop, job.value)
            withTimeout(10_000) { while (code.value == "placeholder") delay(10) }
            JoinChannelCoroutine("c1", job, done, code).run()
            assertTrue(loop.isCancelled && done.value)
        }
        assertEquals(mapOf(code.value to "c1"), server.invites)
    }

    @Test
    fun refusedInviteShowsError() { // G6-J13 error path
        runBlocking { JoinChannelCoroutine("c9", job, done, code).run() }
        assertEquals("error", code.value)
        assertTrue(done.value)
    }
}
