package app.chat.ui2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableStateOf
import app.chat.model.User
import app.chat.store.AppDispatchers
import app.events.SaveTextEvent
import app.events.SendTextEvent
import app.events.ServerCreatedEvent
import app.events.ServerEvents
import app.events.UiEvents
import app.model.ids.ServerId
import app.model.schema.OnAnchorChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class SheetLaunchBlocksTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    // G2-J7
    @Test
    fun adaptersRunTheirActions() = runBlocking {
        var runs = 0
        DelayCoroutine { runs++ }(scope)
        InvokeActionCoroutine { runs++ }(scope)
        assertEquals(kotlin.Unit, InvokeAction({ runs++; "ignored" }, 1).invoke())
        assertEquals(3, runs)
    }

    // G2-J10
    @Test
    fun saveAndSendEmitTheirEventThenContinue() {
        val seen = mutableListOf<Any>()
        val collector = scope.launch { UiEvents.events.collect { seen += it } }
        val action: suspend () -> Unit = { seen += "done" }
        LaunchCoroutineAction(scope, "draft", action as Function1<*, *>, 0).invoke()
        LaunchCoroutineAction(scope, "hello", action as Function1<*, *>, 1).invoke()
        collector.cancel()
        assertEquals(listOf(SaveTextEvent("draft"), "done", SendTextEvent("hello"), "done"), seen)
    }

    // G2-J17
    @Test
    fun namesOver32CharactersAreLong() = runBlocking {
        val isLong = mutableStateOf(true)
        TextLengthCheckCoroutine(TextFieldState("a".repeat(32)), isLong)(scope)
        assertFalse(isLong.value)
        TextLengthCheckCoroutine(TextFieldState("a".repeat(33)), isLong)(scope)
        assertTrue(isLong.value)
    }

    // G2-J6
    @Test
    fun createsAServerAndAnnouncesIt() = runBlocking {
        val server = ChatServer().start()
        try {
            AppDispatchers.baseUrl = server.url
            AppDispatchers.token = server.signUp("alice")
            var done = 0
            val failed = mutableStateOf(false)
            CreateServerCoroutine(TextFieldState("Garden"), { done++ }, failed)(scope)
            val id = server.servers.values.single { it["name"] == JsonPrimitive("Garden") }["_id"]!!.let { (it as JsonPrimitive).content }
            assertEquals(ServerCreatedEvent(ServerId(id)), ServerEvents.events.tryReceive().getOrNull())
            assertEquals(1, done)
            assertFalse(failed.value)
            CreateServerCoroutine(TextFieldState(""), { done++ }, failed)(scope)
            assertTrue(failed.value)
            assertEquals(1, done)
        } finally {
            server.stop()
        }
    }

    // G2-J13
    @Test
    fun loadsAProfileAndFlagsAnUnknownUser() = runBlocking {
        val server = ChatServer().start()
        try {
            AppDispatchers.baseUrl = server.url
            val token = server.signUp("bob")
            AppDispatchers.token = token
            val me = server.userId(token)
            server.users[me] = JsonObject(server.users.getValue(me) + ("profile" to JsonObject(mapOf("text" to JsonPrimitive("hi there")))))
            val loaded = mutableStateOf<OnAnchorChange?>(null)
            val notFound = mutableStateOf(false)
            LoadServerStateCoroutine(User(null, id = me), loaded, notFound)(scope)
            assertEquals(OnAnchorChange("hi there", null), loaded.value)
            LoadServerStateCoroutine(User(null, id = "NOBODY"), loaded, notFound)(scope)
            assertTrue(notFound.value)
            assertEquals("hi there", loaded.value?.text)
        } finally {
            server.stop()
        }
    }
}
