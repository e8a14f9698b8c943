/*
 * Robolectric tests of the session restore in AppDispatchers against a ChatServer running in the
 * same process. AppDispatchers is a global object, so each test first points baseUrl at its own
 * server and resets what it asserts on. The first test checks that a known token is kept and sent
 * as x-session-token, and that an unknown one fails with an IOException carrying the status line.
 * The second seeds a server, restores, and checks the store. It then acts as Bob through raw HTTP
 * calls and polls until the store shows his changes.
 */
package app.chat.store

import app.network.ApiClient
import app.seedServer
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class AppDispatchersTest {
    /**
     * Started when the instance is built; JUnit makes one instance per test method, so every test
     * gets a fresh server.
     */
    private val server = ChatServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun restoresAKnownSessionAndRefusesAnUnknownOne() = runBlocking {
        AppDispatchers.baseUrl = server.url
        // Clears a token left by an earlier test, so the next assertion proves restoreSession set
        // it.
        AppDispatchers.token = null
        val token = server.signUp("alice")
        AppDispatchers.restoreSession(token)
        assertEquals(token, AppDispatchers.token)
        // The restore's request is the last one the server recorded.
        assertEquals(token, server.received.last().headers["x-session-token"])
        // assertThrows takes a plain block, so the suspend call is wrapped in its own runBlocking.
        val error = assertThrows(IOException::class.java) { runBlocking { AppDispatchers.restoreSession("STALE") } }
        assertEquals("401 Unauthorized", error.message)
    }

    // The restore opens the event stream: the session's servers, channels, users and members are in the store when it
    // returns, and what others do after reaches the store as it happens.
    @Test
    fun restoreTakesInTheSessionThenFollowsItsEvents() = runBlocking {
        AppDispatchers.baseUrl = server.url
        val token = server.signUp("alice")
        val bobToken = server.signUp("bob")
        val (alice, bob) = listOf(token, bobToken).map(server::userId)
        server.seedServer("S1", listOf(alice, bob), "C1" to "general")
        AppDispatchers.restoreSession(token)
        assertEquals(listOf("C1"), AppDispatchers.servers["S1"]?.channelIds)
        assertEquals("S1", AppDispatchers.channelsById["C1"]?.server)
        assertEquals("bob", AppDispatchers.users[bob]?.username)
        // Bob's membership in S1 is present, with default fields.
        assertEquals(Member(), AppDispatchers.members.get("S1", bob))
        // Sends any method as Bob, with his token in the header, through the shared ApiClient; the
        // body defaults to empty and the response text is returned.
        suspend fun asBob(method: HttpMethod, path: String, body: String = "") =
            ApiClient.client.request(server.url + path) { this.method = method; header("x-session-token", bobToken); setBody(body) }.bodyAsText()
        // Bob opens a group with Alice, writes there, and leaves S1.
        val group = Json.parseToJsonElement(asBob(HttpMethod.Post, "/channels/create", """{"name":"G2","users":["$alice"]}""")).jsonObject["_id"]!!.jsonPrimitive.content
        asBob(HttpMethod.Post, "/channels/$group/messages", """{"content":"hi"}""")
        asBob(HttpMethod.Delete, "/servers/S1")
        // Events arrive asynchronously, so this polls every 20 ms for up to 10 s until Bob leaves
        // S1; the assertions that follow rely on the events of the earlier requests having been
        // applied by then.
        withTimeout(10_000) { while (AppDispatchers.members.get("S1", bob) != null) delay(20) }
        assertEquals(listOf("G2"), AppDispatchers.chats.conversations.map { it.name })
        // Exactly one stored message has the text "hi", and its payload holds Bob's user id.
        assertEquals(bob, AppDispatchers.messages.values.single { it.text == "hi" }.payload)
    }
}
