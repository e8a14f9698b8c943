/*
 * Checks that SendDraftOnIoLambda sends the view model's draft as a socket frame only after
 * WebSocketManager.connect. The first call, with no connection, must leave no WS frame on the
 * server. The second call, after connecting, must leave exactly one frame holding the draft as
 * {"content":"hello"}.
 */
package app.chat

import androidx.lifecycle.ViewModelProvider
import app.chat.store.AppDispatchers
import app.socket.WebSocketManager
import chat.stoat.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelSendTest {
    private val server = ChatServer().start()

    @Before
    fun signIn() {
        AppDispatchers.baseUrl = server.url
        // The token is set on AppDispatchers directly, not through the key store.
        AppDispatchers.token = server.signUp("alice")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sendsTheDraftOverTheSocketOnlyWhenConnected() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ChannelScreenViewModel::class.java]
        vm.draftContent.value = "hello"
        runBlocking { SendDraftOnIoLambda(vm)(this) }
        assertEquals(0, server.received.count { it.method == "WS" })
        runBlocking {
            WebSocketManager.connect()
            SendDraftOnIoLambda(vm)(this)
        }
        val start = System.currentTimeMillis()
        // Waits up to 10 s for a WS frame, since the frame reaches the server asynchronously after
        // the call returns.
        while (server.received.none { it.method == "WS" } && System.currentTimeMillis() - start < 10_000) Thread.sleep(20)
        assertEquals(listOf("""{"content":"hello"}"""), server.received.filter { it.method == "WS" }.map { it.body })
    }
}
