package app.chat.ui

import app.ChatApplication
import app.chat.store.AppDispatchers
import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import app.click
import app.endSession
import app.onMain
import app.ui.media.ComposeRoots
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.Shadows.shadowOf
import app.semanticsNodes
import app.texts
import app.screenTexts
import app.layOut
import app.settle
import app.started
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** Ends the session and the screens before the looper runs last: work of a screen left open would stall the next test's. */
    @After
    fun stop() {
        endSession()
        server.stop()
    }

    // A restored session lands on "chat", the conversation list led by the account the server holds (the badge
    // counts incoming requests, beside the name), then the user's groups and accepted direct messages, newest first
    @Test
    fun restoredSessionShowsTheConversationList() {
        FeatureFlags.mainScreen.enabled = false
        val alice = server.userId(token)
        for ((id, type, active) in listOf(Triple("D1", "DirectMessage", true), Triple("D9", "DirectMessage", false), Triple("G2", "Group", null))) {
            server.channels[id] = buildJsonObject {
                put("_id", id); put("channel_type", type); if (active != null) put("active", active) else put("name", id)
                put("recipients", JsonArray(listOf(JsonPrimitive(alice))))
            }
        }
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        settle { activity.layOut(); "Alice" in activity.screenTexts() && "G2" in activity.screenTexts() }
        assertEquals(listOf("Alice", "At lunch", "Idle", "1", "Friends", "Saved notes", "Direct messages", "G2", "G1", "D1", "Conversations"), activity.screenTexts() - "Discover")
        val (badge, name) = listOf("1", "Alice").map { text -> activity.window.decorView.semanticsNodes(false).first { text in it.texts() }.boundsInRoot }
        assertTrue("$badge $name", badge.right <= name.left)
    }

    // A restored session with the main screen flag lands on "main", the tabbed home; a tab tap shows its page
    @Test
    fun mainRouteShowsThePageOfTheTappedTab() {
        FeatureFlags.mainScreen.enabled = true
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        settle { activity.layOut(); "G1" in activity.screenTexts() }
        assertEquals("main", activity.splashViewModel().tokenFlow.value)
        assertEquals(listOf("Conversations", "You"), activity.screenTexts().takeLast(2))
        // The route's fade-in ends before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.click("You")
        settle { activity.layOut(); "G1" !in activity.screenTexts() }
        assertEquals(listOf("Alice", "At lunch", "Idle", "1"), activity.screenTexts().take(4))
    }

    // The home, with notifications on, saves this device's push token and subscribes it on the server
    @Test
    fun homeSubscribesThisDeviceToPush() {
        FeatureFlags.mainScreen.enabled = false
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
        settle { server.pushSubscriptions[token] != null }
        val device = FirebaseMessaging.getInstance().token.result
        assertEquals(device, server.pushSubscriptions[token]!!["data"]!!.jsonPrimitive.content)
        assertEquals(device, onMain { app.keyValueStore.getString("fcmToken") })
    }

    // With notifications off, the home asks for them; a refusal is kept and nothing is subscribed
    @Test
    fun homeAsksForNotificationsAndKeepsARefusal() {
        FeatureFlags.mainScreen.enabled = false
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        settle { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle { onMain { app.keyValueStore.getBoolean("pushNotificationsRejected") } == true }
        assertEquals(true, onMain { app.keyValueStore.getBoolean("pushNotificationsRejected") })
        assertTrue(server.pushSubscriptions.isEmpty())
    }

    // The early-access prompt (SwipeToReplySpark's art) on the home: "Dismiss" closes it and the next start shows it
    // again; "Got it" keeps the swipe-to-reply hint dismissed
    @Test
    fun earlyAccessPromptKeepsEachDismissal() {
        FeatureFlags.mainScreen.enabled = false
        runBlocking { app.keyValueStore.putString("sessionToken", token); app.keyValueStore.putBoolean("spark/earlyAccess/dismissed", true) }
        for (button in listOf("Dismiss", "Got it")) {
            Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
            settle { "Swipe to reply" in ComposeRoots.texts() }
            ComposeRoots.click(button)
            val kept = { onMain { app.keyValueStore.getBoolean("spark/swipeToReply/dismissed") } == true }
            settle { "Swipe to reply" !in ComposeRoots.texts() && kept() == (button == "Got it") }
            assertEquals(button == "Got it", kept())
        }
    }
}
