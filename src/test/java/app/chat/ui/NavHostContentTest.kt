package app.chat.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.ChatApplication
import app.chat.model.Presence
import app.chat.model.User
import app.chat.model.UserStatus
import app.chat.store.AppDispatchers
import app.click
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelType
import app.model.schema.Relationship
import app.screenTexts
import app.settle
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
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
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class NavHostContentTest {
    private val server = ChatServer().start()

    @Before
    fun signedIn() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.currentUserId = "me"
        AppDispatchers.users["me"] = User(null, "me", "alice", displayName = "Alice", status = UserStatus("At lunch", Presence.Idle))
        AppDispatchers.contacts.relationships.clear()
        AppDispatchers.chats.conversations.clear()
        AppDispatchers.contacts.relationships += listOf(Relationship("Incoming", true), Relationship("Friend", true))
        AppDispatchers.chats.conversations += listOf(
            ApiErrorBody("01A", "Weekend plans", type = ChannelType.Group),
            ApiErrorBody("01B", "Bob", type = ChannelType.DirectMessage, accepted = true),
        )
    }

    @After
    fun stop() = server.stop()

    // The app's own activity, whose view models the list asks for.
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().apply { setContent { content() } }

    // G1-J38: a restored session lands on "chat", the conversation list led by the account the server holds
    @Test
    fun restoredSessionShowsTheConversationList() {
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        FeatureFlags.mainScreen.enabled = false
        val token = server.signUp("alice")
        val alice = server.userId(token)
        server.users[alice] = buildJsonObject {
            put("_id", alice); put("username", "alice"); put("display_name", "Alice")
            put("status", buildJsonObject { put("text", "At lunch"); put("presence", "Idle") })
        }
        AppDispatchers.currentUserId = null
        AppDispatchers.users.clear()
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { "Alice" in activity.screenTexts() }
        // The user row is drawn once the restore has fetched the account, so it may come after the badge.
        assertEquals(listOf("1", "Alice", "At lunch", "Bob", "Conversations", "Friends", "Idle", "Saved notes", "Weekend plans"), activity.screenTexts().sorted())
    }

    // A restored session with the main screen flag lands on "main", the tabbed home
    @Test
    fun mainRouteShowsTheTabbedHome() {
        val app = RuntimeEnvironment.getApplication() as ChatApplication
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
        val activity = show { NavHostContent.NavGraphScreen(rememberNavController(), currentComposer, 0) }
        settle { "Bob" in activity.screenTexts() }
        activity.click("You")
        settle { "Bob" !in activity.screenTexts() }
        assertEquals(listOf("Alice", "At lunch", "Idle", "1", "Conversations", "You"), activity.screenTexts())
    }

    // G1-J40: each slot draws its fixed content
    @Test
    fun contentSlotsDrawTheirTexts() {
        val activity = show { Column { for (slot in listOf(NavHostContent.contentSlot0, NavHostContent.contentSlot4, NavHostContent.contentSlot6)) slot(currentComposer, 0) } }
        settle { activity.screenTexts().size == 3 }
        assertEquals(listOf("Direct messages", "New group", "Saved notes"), activity.screenTexts())
    }
}
