package app.chat.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.click
import app.screenTexts
import app.layOut
import app.settle
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import app.type
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class NavHostContentTest {
    private val server = ChatServer().start()
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private lateinit var token: String

    /** Alice, in group G1 with Bob, with a friend request from Carol; nothing of hers in the store yet. */
    @Before
    fun signedUp() {
        AppDispatchers.baseUrl = server.url
        token = server.signUp("alice")
        val alice = server.userId(token)
        val (bob, carol) = listOf("bob", "carol").map { server.userId(server.signUp(it)) }
        server.users[alice] = buildJsonObject {
            put("_id", alice); put("username", "alice"); put("display_name", "Alice")
            put("status", buildJsonObject { put("text", "At lunch"); put("presence", "Idle") })
        }
        server.relationships[alice] = mapOf(carol to "Incoming")
        server.channels["G1"] = buildJsonObject {
            put("_id", "G1"); put("channel_type", "Group"); put("name", "G1"); put("recipients", JsonArray(listOf(alice, bob).map(::JsonPrimitive)))
        }
        AppDispatchers.currentUserId = null
        AppDispatchers.users.clear()
        AppDispatchers.chats.conversations.clear()
    }

    @After
    fun stop() = server.stop()

    // The app's own activity, whose view models the list asks for.
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().apply { setContent { content() } }

    // G1-J38: a restored session lands on "chat", the conversation list led by the account the server holds, with
    // the user's conversations and contacts (the badge counts incoming requests) the server sends over the event stream
    @Test
    fun restoredSessionShowsTheConversationList() {
        FeatureFlags.mainScreen.enabled = false
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.layOut(); "Alice" in activity.screenTexts() && "G1" in activity.screenTexts() }
        assertEquals(listOf("1", "Alice", "At lunch", "Conversations", "Friends", "G1", "Idle", "Saved notes"), activity.screenTexts().sorted())
        // The route's fade-in ends before the test does, or its pending frame would hold the next test's animations.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    // A conversation row opens its channel screen on the root NavHost: the messages with their authors, and the
    // composer that sends to the channel
    @Test
    fun conversationRowOpensItsChannel() {
        FeatureFlags.mainScreen.enabled = false
        val bob = server.users.values.single { it["username"]?.jsonPrimitive?.content == "bob" }["_id"]!!.jsonPrimitive.content
        server.messages["M1"] = buildJsonObject {
            put("_id", "M1"); put("channel", "G1"); put("author", bob); put("content", "Lunch at one?"); put("reactions", JsonObject(emptyMap()))
        }
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.layOut(); "G1" in activity.screenTexts() }
        activity.click("G1")
        settle { activity.layOut(); "Continue" in activity.screenTexts() }
        activity.click("Continue")
        settle { activity.layOut(); "Lunch at one?" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("G1", "bob", "Lunch at one?", "Send")))
        activity.type("Yes")
        activity.click("Send")
        settle { server.messages.values.any { it["content"]?.jsonPrimitive?.content == "Yes" } }
        val sent = server.messages.values.single { it["content"]?.jsonPrimitive?.content == "Yes" }
        assertEquals(listOf("G1", server.userId(token)), listOf(sent["channel"], sent["author"]).map { it!!.jsonPrimitive.content })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    // A restored session with the main screen flag lands on "main", the tabbed home
    @Test
    fun mainRouteShowsTheTabbedHome() {
        FeatureFlags.mainScreen.enabled = true
        runBlocking { app.keyValueStore.putString("sessionToken", server.signUp("dana")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { "You" in activity.screenTexts() }
        assertEquals("main", activity.splashViewModel().tokenFlow.value)
        assertEquals(listOf("Conversations", "You"), activity.screenTexts().takeLast(2))
    }

    // G1-J39: the saved tab picks the page
    @Test
    fun navGraphScreenSwitchesPagesByTab() {
        runBlocking { AppDispatchers.restoreSession(token) }
        val activity = show { NavHostContent.NavGraphScreen(rememberNavController(), currentComposer, 0) }
        settle { "G1" in activity.screenTexts() }
        activity.click("You")
        settle { "G1" !in activity.screenTexts() }
        assertEquals(listOf("Alice", "At lunch", "Idle", "1"), activity.screenTexts().take(4))
    }

    // G1-J40: each slot draws its fixed content
    @Test
    fun contentSlotsDrawTheirTexts() {
        val activity = show { Column { for (slot in listOf(NavHostContent.contentSlot0, NavHostContent.contentSlot4, NavHostContent.contentSlot6)) slot(currentComposer, 0) } }
        settle { activity.screenTexts().size == 3 }
        assertEquals(listOf("Direct messages", "New group", "Saved notes"), activity.screenTexts())
    }
}
