/*
 * Checks that PushApi.subscribePush registers a device token for the signed-in account on a local
 * test server.
 */
package app.chat2

import app.chat.store.AppDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class PushApiTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.stop()

    private fun signIn(): String {
        // The API calls read both of these global values, so they are set before any call is made.
        AppDispatchers.baseUrl = server.url
        return server.signUp("alice").also { AppDispatchers.token = it }
    }

    @Test
    fun subscribesThisDeviceForPush() = runBlocking {
        val token = signIn()
        PushApi.subscribePush("device-token-1")
        // The server keys subscriptions by session token; the service field is sent empty and data
        // carries the device token.
        assertEquals("{\"service\":\"\",\"data\":\"device-token-1\"}", server.pushSubscriptions.getValue(token).toString())
    }
}
