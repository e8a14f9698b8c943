package app.chat.store

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class AppDispatchersTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun restoresAKnownSessionAndRefusesAnUnknownOne() = runBlocking {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = null
        val token = server.signUp("alice")
        AppDispatchers.restoreSession(token)
        assertEquals(token, AppDispatchers.token)
        assertEquals(token, server.received.last().headers["x-session-token"])
        val error = assertThrows(IOException::class.java) { runBlocking { AppDispatchers.restoreSession("STALE") } }
        assertEquals("401 Unauthorized", error.message)
    }
}
