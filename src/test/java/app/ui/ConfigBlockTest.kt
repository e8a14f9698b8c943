/*
 * Tests ConfigBlock, whose integer index picks the function it acts as, against the app's network
 * setup and its Compose screen transitions. The first test points AppDispatchers at a ChatServer.
 * It then checks an HTTP request and a WebSocket handshake, both made through ApiClient.client.
 * The other tests call ConfigBlock(n) directly and cast each result to the type that index
 * produces. The file-wide Suppress lets the test reach internal Compose members, such as
 * AnimatedContentTransitionScopeImpl and the transitions' data.
 */
@file:OptIn(ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.chat.store.AppDispatchers
import app.network.ApiClient
import app.network.NetworkConfig
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.get
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ConfigBlockTest {
    @Serializable
    class Named(val name: String?, val size: Int = 1)

    @Test
    fun theAppClientGoesToTheConfiguredServerWithItsUserAgentAndEvents() = runBlocking {
        val server = ChatServer().start()
        try {
            // Both values are set before the request because the relative path below resolves
            // against baseUrl, as the recorded GET /api/users/@me shows.
            AppDispatchers.baseUrl = server.url
            AppDispatchers.token = server.signUp("alice")
            ApiClient.client.get("api/users/@me")
            assertEquals("GET /api/users/@me", server.received.last().let { "${it.method} ${it.path}" })
            assertEquals("chat.stoat (Ktor)", server.received.last().headers["User-Agent"])
            var answer = ""
            ApiClient.client.webSocket(server.socketUrl) {
                send(Frame.Text("{\"type\":\"Authenticate\",\"token\":\"${AppDispatchers.token}\"}"))
                answer = (incoming.receive() as Frame.Text).readText()
            }
            assertEquals("{\"type\":\"Authenticated\"}", answer)
        } finally {
            server.stop()
        }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun setsTheSerializationFormatsAndCaseInsensitiveViews() {
        // Decoding works even though name is absent and extra is unknown. So this config ignores
        // unknown keys and reads a missing nullable property as null.
        assertEquals(null, NetworkConfig.json.decodeFromString(Named.serializer(), "{\"extra\":0}").name)
        // Block 16 acts as a JsonBuilder lambda. It writes nulls and default values, and it reads
        // unquoted keys and values, comments and a trailing comma.
        val lenient = Json(builderAction = ConfigBlock(16) as JsonBuilder.() -> Unit)
        assertEquals("{\"name\":null,\"size\":1}", lenient.encodeToString(Named.serializer(), Named(null)))
        assertEquals("x", lenient.decodeFromString(Named.serializer(), "{name: x, /* c */ size: 2,}").name)
        // Block 21 makes one key for a header name in either case, and block 20 gives back its
        // original text. Blocks 18 and 19 convert map entries between the two key forms.
        val key = ConfigBlock(21)("Content-Type")!!
        assertEquals(key, ConfigBlock(21)("content-type"))
        assertEquals("Content-Type", ConfigBlock(20)(key))
        assertEquals("Content-Type=1", ConfigBlock(18)(mapOf(key to 1).entries.first()).toString())
        assertEquals(key, (ConfigBlock(19)(mapOf("Content-Type" to 1).entries.first()) as Map.Entry<*, *>).key)
    }

    @Test
    fun buildsTheScreenTransitions() {
        val scope = AnimatedContentTransitionScopeImpl(Transition(MutableTransitionState(0), "screens"), Alignment.TopStart, LayoutDirection.Ltr)
        // Paired with the lists below, enters 4 and 7 slide over 400 ms, while enter 5 and exit 6
        // slide over 600 ms. Only enter 4 scales, from 0.8 about the centre.
        val enters = listOf(4, 5, 7).map { (ConfigBlock(it)(scope) as EnterTransition).data }
        val exit = (ConfigBlock(6)(scope) as ExitTransition).data
        assertEquals(listOf(fadeSpec400, fadeSpec400, fadeSpec400, fadeSpec400), (enters + exit).map { it.fade?.animationSpec })
        assertEquals(
            listOf(400, 600, 400, 600).map { tween<IntOffset>(it, easing = LinearOutSlowInEasing) },
            (enters + exit).map { it.slide?.animationSpec },
        )
        assertEquals(listOf(0.8f, null, null), enters.map { it.scale?.scale })
        assertEquals(TransformOrigin.Center, enters[0].scale?.transformOrigin)
    }

    @Test
    fun transitionOffsetsScaleTheirInput() {
        // The expected values are a third, a half or all of 400. For a third, 400 / 3 gives 133
        // once the remainder is dropped.
        assertEquals(listOf(133, 133, 133, 200, 133, 133, 400), listOf(0, 1, 2, 3, 8, 9, 10).map { ConfigBlock(it)(400) })
        assertEquals(0.5f, ConfigBlock(17)(2f))
    }

    @Test
    fun turnsACodePointIntoAString() {
        assertEquals("A", ConfigBlock(99)(65L))
        assertEquals("\uD83D\uDE00", ConfigBlock(99)(0x1F600L))
        assertThrows(IllegalArgumentException::class.java) { ConfigBlock(99)(-1L) }
    }
}
