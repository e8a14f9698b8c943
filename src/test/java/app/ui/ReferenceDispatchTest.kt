/*
 * Calls ReferenceDispatch, which is given a receiver, its class and a method name, against a
 * ChannelScreenViewModel and against a Compose view. openChannel signs up alice and bob on a
 * ChatServer, puts both in server s1, restores alice's session and opens channel c1 in a new view
 * model. That gives the bound send and load a channel to act on. The focus test builds a plain
 * layout and finds the Compose root view to dispatch to.
 */
package app.ui

import androidx.activity.ComponentActivity
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.platform.ViewRootForTest
import app.ChatApplication
import app.chat.ChannelScreenViewModel
import app.chat.store.AppDispatchers
import app.seedServer
import app.settle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ReferenceDispatchTest {
    private val server = ChatServer().start()
    private lateinit var vm: ChannelScreenViewModel
    private lateinit var bob: String

    /** Alice and bob#0001 are in server s1 with its text channels general (open) and news. */
    @Before
    fun openChannel() {
        AppDispatchers.baseUrl = server.url
        val token = server.signUp("alice")
        bob = server.userId(server.signUp("bob"))
        // JsonObject is read-only, so bob's record is rebuilt with the discriminator that the
        // draft mentions.
        server.users[bob] = JsonObject(server.users.getValue(bob) + ("discriminator" to JsonPrimitive("0001")))
        server.seedServer("s1", listOf(server.userId(token), bob), "c1" to "general", "c7" to "news")
        // Blocks until the session is restored, so channelsById holds c1 when the lines below read
        // it.
        runBlocking { AppDispatchers.restoreSession(token) }
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        vm = ChannelScreenViewModel(app, app.keyValueStore)
        vm.channel.value = AppDispatchers.channelsById["c1"]
    }

    @After
    fun stop() = server.stop()

    private fun sentContents() = server.messages.values.map { it["content"]!!.jsonPrimitive.content }

    // The bound chat actions: send the draft as it is, load the open channel
    @Test
    fun boundActionsSendAndLoad() {
        vm.draftContent.value = "plain @bob#0001"
        ReferenceDispatch(0, vm, ChannelScreenViewModel::class.java, "sendMessageToActiveChannel", "", 0, 1).invoke()
        ReferenceDispatch(0, vm, ChannelScreenViewModel::class.java, "loadChannel", "", 0, 3).invoke()
        // Sending and loading both finish asynchronously, so the wait covers the posted message
        // and the loaded details together.
        settle { sentContents().isNotEmpty() && vm.details.value != null }
        // The draft is sent as typed, and the mention text is not rewritten.
        assertEquals(listOf("plain @bob#0001"), sentContents())
        assertEquals("general", vm.details.value?.name)
    }

    // The compose view's clear-focus reference hands the focus back to the window
    @Test
    fun composeViewClearsFocus() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val other = android.view.View(activity).apply { isFocusable = true }
        val compose = ComposeView(activity).apply { setContent { BasicTextField("", {}) } }
        // A focusable plain view beside the Compose view gives the window somewhere to move focus,
        // which the last assertion expects.
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(other, 100, 100); addView(compose, 100, 100) })
        val view = findCompose(activity.window.decorView)!!
        settle { view.requestFocus() }
        assertTrue(view.hasFocus())
        ReferenceDispatch(0, view, android.view.View::class.java, "onClearFocusForOwner", "", 0, 12).invoke()
        assertFalse(view.hasFocus())
        assertTrue(other.isFocused)
    }

    /**
     * Walks the view tree depth first and returns the first view that implements ViewRootForTest,
     * or null when none does.
     */
    private fun findCompose(view: android.view.View): android.view.View? = view as? ViewRootForTest as android.view.View?
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findCompose(group.getChildAt(it)) } }
}
