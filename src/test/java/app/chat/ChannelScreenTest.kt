package app.chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.click
import app.fieldTexts
import app.layOut
import app.network.ApiClient
import app.onMain
import app.screenTexts
import app.semanticsNodes
import app.settle
import app.texts
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.type
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ChatServer

/** The channel screen as a user reaches it: a conversation row of the list MainActivity starts on. */
@RunWith(RobolectricTestRunner::class)
class ChannelScreenTest {
    private val server = ChatServer().start()
    private lateinit var activity: MainActivity
    private lateinit var bob: String
    private lateinit var bobToken: String

    /** Carol, signed in from the start, is in group Trip with bob#0001, who asked there, and in the adults-only group Late. */
    @Before
    fun start() {
        AppDispatchers.baseUrl = server.url
        FeatureFlags.mainScreen.enabled = false
        val token = server.signUp("carol")
        bobToken = server.signUp("bob")
        bob = server.userId(bobToken)
        server.users[bob] = JsonObject(server.users.getValue(bob) + ("discriminator" to JsonPrimitive("0001")))
        for ((id, nsfw) in listOf("Trip" to false, "Late" to true)) server.channels[id] = buildJsonObject {
            put("_id", id); put("channel_type", "Group"); put("name", id); put("nsfw", nsfw)
            put("recipients", JsonArray(listOf(server.userId(token), bob).map(::JsonPrimitive)))
        }
        server.messages["M1"] = buildJsonObject { put("_id", "M1"); put("channel", "Trip"); put("author", bob); put("content", "Train at **nine**?") }
        server.messages["M0"] = buildJsonObject { put("_id", "M0"); put("channel", "Trip"); put("author", bob); put("content", "```\nval n = 9\n```") }
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shows("Trip")
    }

    @After
    fun stop() {
        // The screen's animations end before the next test starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        server.stop()
    }

    private fun shows(text: String) {
        settle { activity.layOut(); text in activity.screenTexts() }
        assertTrue(activity.screenTexts().toString(), text in activity.screenTexts())
    }

    private fun sent(content: String) = server.messages.entries.singleOrNull { it.value["content"]?.jsonPrimitive?.content == content }?.key

    private fun bobSends(path: String, content: String, edit: Boolean = false) = onMain {
        val body: io.ktor.client.request.HttpRequestBuilder.() -> Unit = { header("x-session-token", bobToken); setBody("""{"content":"$content"}""") }
        if (edit) ApiClient.client.patch(server.url + path, body) else ApiClient.client.post(server.url + path, body)
    }

    // A draft typed in a channel is saved as its draft: it is back in the composer when the channel is opened again;
    // once sent, the draft is empty
    @Test
    fun aTypedDraftIsBackWhenTheChannelOpensAgain() {
        val draft = { onMain { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.getString("draftContent/Trip") } }
        activity.click("Trip")
        shows("Train at nine?")
        activity.type("See you at")
        settle { draft() == "See you at" }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.layOut(); "Train at nine?" !in activity.screenTexts() }
        activity.click("Trip")
        settle { activity.layOut(); "See you at" in activity.fieldTexts() }
        assertEquals(listOf("See you at"), activity.fieldTexts())
        activity.click("Send")
        settle { sent("See you at") != null && draft() == "" }
        assertEquals("", draft())
    }

    // A message with no text (a file alone) and two messages alike stand in the list with the others
    @Test
    fun messagesWithNoTextOrTheSameTextShow() {
        server.messages["M2"] = buildJsonObject { put("_id", "M2"); put("channel", "Trip"); put("author", bob) }
        for (id in listOf("M3", "M4")) server.messages[id] = buildJsonObject { put("_id", id); put("channel", "Trip"); put("author", bob); put("content", "Same") }
        activity.click("Trip")
        shows("Train at nine?")
        assertEquals(2, activity.screenTexts().count { it == "Same" })
    }

    // The adults-only question stands before a channel marked nsfw (Trip opens straight on its messages)
    @Test
    fun theAdultsOnlyChannelAsksFirst() {
        activity.click("Late")
        shows("Continue")
    }

    // A tapped link in a message opens, with either renderer (LambdaDispatcher 10, then 17); a tap beside it does not
    @Test
    fun aTappedLinkInAMessageOpens() {
        server.messages["M2"] = buildJsonObject { put("_id", "M2"); put("channel", "Trip"); put("author", bob); put("content", "see [map](https://example.org/map)") }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (flagged in listOf(false, true)) {
            FeatureFlags.markdownRenderer.enabled = flagged
            activity.click("Trip")
            shows("see map")
            val text = activity.window.decorView.semanticsNodes(false).first { "see map" in it.texts() }.boundsInWindow
            for (x in listOf(text.left + 2, text.right - 2)) for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, text.center.y, 0))
            settle { app.peekNextStartedActivity() != null }
            assertEquals("https://example.org/map", app.nextStartedActivity.dataString)
            assertEquals(null, app.nextStartedActivity)
            activity.onBackPressedDispatcher.onBackPressed()
            shows("Late")
        }
        FeatureFlags.markdownRenderer.enabled = false
    }

    // A message's YouTube link plays in a page embedded under it (MultiLambda 5)
    @Test
    fun aYouTubeLinkIsEmbedded() {
        server.messages["M2"] = buildJsonObject { put("_id", "M2"); put("channel", "Trip"); put("author", bob); put("content", "https://youtu.be/abc?t=42") }
        activity.click("Trip")
        fun View.web(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).web() } }
        settle { activity.layOut(); activity.window.decorView.web() != null }
        val page = shadowOf(activity.window.decorView.web()!!).lastLoadDataWithBaseURL.data
        assertTrue(page, "embed/abc?" in page && "\"start\", \"42\"" in page)
    }

    // Scrolled to the list's top, the page before the oldest shown message loads above it; the jump-to-newest button
    // shows while the list is scrolled back and scrolls to the newest message
    @Test
    fun olderMessagesLoadAtTheTopAndTheButtonJumpsBackToTheNewest() {
        for (i in 10..60) server.messages["M$i"] = buildJsonObject { put("_id", "M$i"); put("channel", "Trip"); put("author", bob); put("content", "Stop $i") }
        activity.click("Trip")
        shows("Stop 60")
        fun scrollTo(index: Int) = runCatching { activity.window.decorView.semanticsNodes(false).single { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!(index) }.isSuccess
        scrollTo(49)
        settle { scrollTo(51) }
        shows("Train at nine?")
        shows("Jump to newest")
        assertFalse("Stop 60" in activity.screenTexts())
        // The button's text is not merged into it.
        var button = activity.window.decorView.semanticsNodes(false).first { "Jump to newest" in it.texts() }
        while (SemanticsActions.OnClick !in button.config) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()
        shows("Stop 60")
    }

    // A code block's keywords are coloured
    @Test
    fun codeBlocksAreColoured() {
        activity.click("Trip")
        shows("val n = 9")
        val code = activity.window.decorView.semanticsNodes(false).first { "val n = 9" in it.texts() }.config[SemanticsProperties.Text].single()
        assertTrue(code.spanStyles.toString(), code.spanStyles.any { it.start == 0 && it.end == 3 && it.item.color.isSpecified })
    }

    // Pulling the list down loads what is new before what it shows and marks it read
    @Test
    fun pullingTheListDownLoadsTheNewMessages() {
        activity.click("Trip")
        shows("Train at nine?")
        server.messages["M2"] = buildJsonObject { put("_id", "M2"); put("channel", "Trip"); put("author", bob); put("content", "Or ten?") }
        val start = SystemClock.uptimeMillis()
        for (step in 0..16) activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(
            start, start + step * 20, if (step == 0) MotionEvent.ACTION_DOWN else if (step == 16) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE,
            160f, 100f + step * 20, 0))
        shows("Or ten?")
        assertTrue("Train at nine?" in activity.screenTexts())
        assertTrue(server.received.any { it.path == "/api/channels/Trip/ack/M2" })
    }

    // The composer allows fewer than 500 characters, tells the channel of the typing and sends the draft with its
    // mentions and emoji shortcodes converted; the sent message, and bob's new and edited ones from the event stream,
    // show on the open screen, rendered
    @Test
    fun sentStreamedAndEditedMessagesShowOnTheOpenChannel() {
        activity.click("Trip")
        shows("Train at nine?")
        assertTrue("bob" in activity.screenTexts())
        assertFalse("Continue" in activity.screenTexts())
        activity.type("a".repeat(500))
        fun sendDisabled() = activity.window.decorView.semanticsNodes(true).single { "Send" in it.texts() }.config.contains(SemanticsProperties.Disabled)
        settle { sendDisabled() }
        assertTrue(sendDisabled())
        activity.type("Yes @bob#0001 :thumbs_up_sign:")
        settle { server.received.any { it.method == "WS" && "BeginTyping" in it.body } }
        assertTrue(server.received.any { it.method == "WS" && "BeginTyping" in it.body && "Trip" in it.body })
        activity.click("Send")
        fun shown() = activity.screenTexts().any { it.startsWith("Yes") && it.endsWith("\uD83D\uDC4D") }
        settle { activity.layOut(); shown() }
        assertTrue(shown())
        assertNotNull(sent("Yes <@$bob> \uD83D\uDC4D"))
        bobSends("/channels/Trip/messages", "Bus instead")
        shows("Bus instead")
        bobSends("/channels/Trip/messages/${sent("Bus instead")}", "Bus at ten", edit = true)
        shows("Bus at ten")
        assertFalse("Bus instead" in activity.screenTexts())
        // Details still missing after 5 s are loaded again.
        settle { server.received.any { it.path == "/api/channels/Trip" } }
        assertTrue(server.received.any { it.path == "/api/channels/Trip" })
    }
}
