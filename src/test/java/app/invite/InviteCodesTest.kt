package app.invite

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.Loopback
import app.chat.store.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The client's engine reads the app's package name, so the calls run on Robolectric's application.
@RunWith(RobolectricTestRunner::class)
class InviteCodesTest {
    private val job: MutableState<Job?> = mutableStateOf(null)
    private val done = mutableStateOf(false)
    private val code = mutableStateOf("placeholder")

    @Test
    fun generatesEightAlphanumericCharacters() { // G6-J14
        val codes = List(20) { InviteCodes.generateCode() }
        assertTrue(codes.toString(), codes.all { it.length == 8 && it.all(Char::isLetterOrDigit) })
        assertTrue(codes.toSet().size > 1)
    }

    @Test
    fun placeholderScramblesUntilTheServersCodeArrives() { // G6-J13
        Loopback(mapOf("POST /api/channels/c1/invites" to (200 to """{"code":"Zx81abcd"}"""))).use { server ->
            AppDispatchers.baseUrl = server.url + "/api"
            runBlocking {
                StartRefreshCoroutine(this, job, done, code).run()
                val loop = job.value!!
                StartRefreshCoroutine(this, job, done, code).run()
                assertEquals(loop, job.value)
                withTimeout(10_000) { while (code.value == "placeholder") delay(10) }
                JoinChannelCoroutine("c1", job, done, code).run()
                assertTrue(loop.isCancelled && done.value)
                assertEquals("Zx81abcd", code.value)
            }
        }
    }

    @Test
    fun refusedInviteShowsError() { // G6-J13 error path
        Loopback(emptyMap()).use { server ->
            AppDispatchers.baseUrl = server.url + "/api"
            runBlocking { JoinChannelCoroutine("c1", job, done, code).run() }
            assertEquals("error", code.value)
            assertTrue(done.value)
        }
    }
}
