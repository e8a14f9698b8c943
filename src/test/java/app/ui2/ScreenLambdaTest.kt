package app.ui2

import app.testNavController
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.store.AppDispatchers
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelType
import app.network.ApiClient
import app.plugins.PluginConfig
import app.settings.ProfileDetailViewModel
import app.ui.compose.PickerState
import app.ui.media.ComposeRoots
import chat.stoat.ndk.Stendal
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.runBlocking
import app.seedServer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ChatServer

/** ScreenLambda's kinds, composed as the restart lambdas they are: with the composer and changed flags. */
@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    private var server: ChatServer? = null
    private val activities = mutableListOf<ActivityController<*>>()

    private fun <T : ComponentActivity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { activities += it }.get()

    /**
     * Resets the store, then ends the activities and lets the work of both settle: a dispatch still pending at the end
     * (a state write's apply notification among them) would stall the next test.
     */
    @After
    fun stop() {
        server?.stop()
        AppDispatchers.token = null
        AppDispatchers.currentUserId = null
        AppDispatchers.channels.clear()
        activities.forEach { it.pause().stop().destroy() }
        ComposeRoots.settle(1000)
    }

    private fun show(activity: ComponentActivity = start(ComponentActivity::class.java), vararg lambdas: ScreenLambda): ComponentActivity {
        activity.setContent { MaterialTheme { Column { for (lambda in lambdas) lambda(currentComposer as Composer, 0) } } }
        ComposeRoots.settle(500)
        return activity
    }

    /** The texts on screen, a text field's among them. */
    private fun texts() = ComposeRoots.nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun nav(context: Context) = testNavController(context, "main", "other").apply { navigate("other") }

    @Test
    fun forwardsToTheScreensWithWhatItHolds() { // G5-J28
        val activity = start(ComponentActivity::class.java)
        val nav = nav(activity)
        val calls = mutableListOf<String>()
        val server = ChatServer().start().also { server = it }
        AppDispatchers.baseUrl = server.url
        val token = server.signUp("ann")
        val other = server.userId(server.signUp("ann2"))
        server.users.computeIfPresent(other) { _, user -> JsonObject(user + ("display_name" to JsonPrimitive("Ann")) + ("status" to buildJsonObject { put("text", "Out today") })) }
        server.relationships[server.userId(token)] = mapOf(other to "Friend")
        runBlocking { AppDispatchers.restoreSession(token) }
        show(
            activity,
            ScreenLambda(3, nav, ChannelType.Group),
            ScreenLambda(5, Stendal.render("**Hello** there"), Modifier),
            ScreenLambda(14, nav, ProfileDetailViewModel(other)),
            ScreenLambda(2, nav, { calls += "retry"; Unit }),
            ScreenLambda(4, ApiErrorBody(name = "Missing channel"), { calls += "dismissed"; Unit }),
        )
        ComposeRoots.waitFor("Out today")
        assertTrue(texts().toString(), texts().containsAll(listOf("Group", "Hello there", "Ann", "Out today", "Missing channel")))
        ComposeRoots.click("Retry")
        ComposeRoots.click("OK")
        assertEquals(listOf("retry", "dismissed"), calls)
        show(activity, ScreenLambda(0, nav, ApiClient))
        assertEquals(listOf("Chat"), texts())
    }

    @Test
    fun showsAPluginEntry() { // G5-J29
        show(lambdas = arrayOf(ScreenLambda(7, PluginConfig("ktor", PluginConfig.Info("3.2.0")), "Apache-2.0")))
        assertEquals(listOf("ktor", "3.2.0 \u00b7 Apache-2.0"), texts())
    }

    @Test
    fun fadesThePickerInAndPicks() { // G5-J33
        val visible = mutableStateOf(false)
        val picker = PickerState(listOf("Red", "Blue"))
        show(lambdas = arrayOf(ScreenLambda(18, visible, picker)))
        assertEquals(emptyList<String>(), texts())
        visible.value = true
        ComposeRoots.settle(1000)
        assertEquals(listOf("Red", "Blue"), texts())
        ComposeRoots.click("Blue")
        assertEquals("Blue", picker.selected.value)
    }

    @Test
    fun showsTheInviteDialogUntilCopied() { // G5-J34, G6-J13
        val server = ChatServer().start().also { server = it }
        AppDispatchers.baseUrl = server.url
        val token = server.signUp("alice")
        server.seedServer("S1", listOf(server.userId(token)), "C1" to "general")
        runBlocking { AppDispatchers.restoreSession(token) }
        val open = mutableStateOf<Any?>(true)
        val activity = show(lambdas = arrayOf(ScreenLambda(19, "C1", open)))
        ComposeRoots.waitUntil(10, { texts().toString() }) { server.invites.isNotEmpty() && server.invites.keys.single() in texts() }
        assertTrue("Invite to general" in texts())
        ComposeRoots.click("Copy link")
        assertEquals(false, open.value)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals("https://chat.example/invite/" + server.invites.keys.single(), clip.toString())
    }

    @Test
    fun showsTheFormWithItsErrorLine() { // G5-J37
        val error = mutableStateOf<Any?>(null)
        show(lambdas = arrayOf(ScreenLambda(22, TextFieldState("spam"), error)))
        assertEquals(listOf("Tell us what happened", "spam"), texts())
        error.value = "Too short"
        ComposeRoots.settle(300)
        assertEquals(setOf("Tell us what happened", "spam", "Too short"), texts().toSet())
        assertTrue(ComposeRoots.nodes().any { it.config.getOrNull(SemanticsProperties.Error) != null })
    }
}
