/*
 * Tests several ComposableAction overloads. Each overload is chosen by its constructor arguments
 * and a trailing kind, and is composed directly with the current composer. Each test has one
 * activity and a nav controller already moved from main to report. The show helper sets the
 * content and waits through ComposeRoots, and clickLast invokes the last matching clickable node,
 * so a dialog's button wins over a screen button with the same text. The tests cover the report
 * screen's top bar titles, its refused-report path, search results with the command picker, and
 * the attachment source chooser. Teardown stops any server, clears AppDispatchers state and
 * destroys the activity.
 */
package app.ui

import app.testNavController
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.store.AppDispatchers
import app.model.schema.ChannelType
import app.model.schema.ReportContext
import app.report.ReportDialogLambda
import app.ui.media.ComposeRoots
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.runBlocking
import app.seedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import search.SearchViewModel
import server.ChatServer

/** ComposableAction's kinds, composed as the screens that hold them would: with the composer and changed flags. */
@RunWith(RobolectricTestRunner::class)
class ComposableActionTest {
    /**
     * The controller is kept so teardown can drive the activity through pause, stop and destroy.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Set only by tests that start a server, so teardown stops one only when it exists.
     */
    private var server: ChatServer? = null

    /**
     * Resets the store, then ends the activity and lets the work of both settle: a dispatch still pending at the end
     * (a state write's apply notification among them) would stall the next test.
     */
    @After
    fun stop() {
        // Runs first so no server outlives the test, even if an assertion failed.
        server?.stop()
        AppDispatchers.token = null
        AppDispatchers.channels.clear()
        // Follows the lifecycle order, from resumed through to destroyed.
        controller.pause().stop().destroy()
        ComposeRoots.settle(1000)
    }

    /** A controller gone from "main" to "report". */
    private val nav = testNavController(activity, "main", "report").apply { navigate("report") }

    /**
     * Replaces any earlier content; the Column stacks the pieces, so ComposeRoots.texts reads them
     * in composition order.
     */
    private fun show(content: @Composable () -> Unit) {
        activity.setContent { MaterialTheme { Column { content() } } }
        ComposeRoots.settle(500)
    }

    /**
     * Every test calls its actions through this, with the composer of the surrounding composition.
     */
    @Composable
    private fun ComposableAction.compose() = invoke(currentComposer as Composer, 0)

    /** Clicks the last clickable element showing [label] (a dialog's comes after the screen's). */
    private fun clickLast(label: String) {
        // Matches on Text only, not on content description, and last throws if no clickable node
        // shows the label.
        ComposeRoots.nodes().last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeRoots.settle(300)
    }

    /**
     * The report screen's top bar (kind 6), Send (kind 5) and Report (default kind) buttons; the screen shows the
     * report dialog its buttons open.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun showReportScreen(username: String, onReport: (String) -> Unit) {
        // Holds the dialog that the Send and Report buttons open; null means no dialog is shown.
        val dialog = mutableStateOf<Any?>(null)
        show {
            val scope = rememberCoroutineScope()
            // A kind 6 top bar with a direct-message context; per the error test, its title is
            // Conversation with followed by the username.
            ComposableAction(TopAppBarDefaults.topAppBarColors(), ReportContext(type = ChannelType.DirectMessage), username, nav, 6).compose()
            ComposableAction(scope, username, nav, dialog).compose()
            // Kind 7 takes onReport and the same dialog state; in these tests it renders the
            // Report button.
            ComposableAction(scope, onReport, username, dialog, 7).compose()
            (dialog.value as ReportDialogLambda?)?.let { showConfirmDialog(it) { dialog.value = null } }
        }
    }

    @Test
    fun refusedReportShowsOk() { // error path (report_error_ok)
        // Stored in the field so teardown stops it even if an assertion fails.
        val server = ChatServer().start().also { server = it }
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = server.signUp("alice")
        // nobody was never signed up, so the report is refused and the dialog offers OK.
        showReportScreen("nobody") {}
        ComposeRoots.click("Send")
        ComposeRoots.waitFor("OK")
        // clickLast picks the dialog's OK, which comes after the screen's nodes.
        clickLast("OK")
        // After OK only the screen's three texts remain, and the route is still report, so the
        // refusal does not navigate away.
        assertEquals(listOf("Conversation with nobody", "Send", "Report"), ComposeRoots.texts())
        assertEquals("report", nav.currentDestination?.route)
    }

    @Test
    @OptIn(ExperimentalMaterial3Api::class)
    fun titlesTheReportTopBar() { // ScreenLambda 17 through its caller
        show {
            val colors = TopAppBarDefaults.topAppBarColors()
            // A text channel with a name is titled with the plain name.
            ComposableAction(colors, ReportContext("general", ChannelType.TextChannel), "ann", nav, 6).compose()
            // A group is titled Conversation with followed by its name.
            ComposableAction(colors, ReportContext("Friends", ChannelType.Group), "ann", nav, 6).compose()
            // A null channel name, and on the next line a null context, both give Unnamed channel.
            ComposableAction(colors, ReportContext(null, ChannelType.TextChannel), "ann", nav, 6).compose()
            ComposableAction(colors, null, "ann", nav, 6).compose()
        }
        assertEquals(listOf("general", "Conversation with Friends", "Unnamed channel", "Unnamed channel"), ComposeRoots.texts())
    }

    @Test
    fun forwardsToSearchAndTheCommandPicker() {
        val server = ChatServer().start().also { server = it }
        AppDispatchers.baseUrl = server.url
        val token = server.signUp("alice")
        server.seedServer("S1", listOf(server.userId(token)), "C1" to "general", "C3" to "random")
        // C2 is a group named gaming that contains alice; it matches g but is missing from the
        // results below, which shows the search is limited to TextChannel.
        server.channels["C2"] = buildJsonObject {
            put("_id", "C2"); put("channel_type", "Group"); put("name", "gaming"); put("recipients", JsonArray(listOf(JsonPrimitive(server.userId(token)))))
        }
        // Restoring the session loads alice's channels into AppDispatchers, which the search
        // reads.
        runBlocking { AppDispatchers.restoreSession(token) }
        val picked = mutableListOf<Any?>()
        show {
            ComposableAction(nav, "TextChannel", "g", SearchViewModel(), 0).compose()
            // The first lambda receives the picked command and the second runs after it, as the
            // assertion's order of kick then done shows.
            ComposableAction("S1", listOf("ban", "kick"), { command: Any? -> picked += command }, { picked += "done" }, 0).compose()
        }
        // The search heading quotes the query in curly quotes, and each command is shown with a
        // leading slash.
        assertEquals(listOf("Results for \u201cg\u201d", "general", "/ban", "/kick"), ComposeRoots.texts())
        ComposeRoots.click("/kick")
        assertEquals(listOf("kick", "done"), picked)
    }

    @Test
    fun choosesAnAttachmentSource() {
        val calls = mutableListOf<String>()
        // The callbacks are passed in the order photo, document, camera; clicking in a different
        // order shows that each button runs its own callback.
        show { ComposableAction({ calls += "photo" }, { calls += "document" }, { calls += "camera" }, Modifier, 0).compose() }
        ComposeRoots.click("Camera")
        ComposeRoots.click("Photo")
        ComposeRoots.click("Document")
        assertEquals(listOf("camera", "photo", "document"), calls)
    }
}
