/*
 * Tests ReportDialogLambda, which renders a button or option row chosen by an integer kind and
 * runs its action when clicked. The show helper composes each kind in turn inside a Column by
 * calling the lambda with the current composer, then waits until some text is on screen. Clicks go
 * either by visible text through the shared click helper or by test tag or content description
 * through clickBy, which finds the Compose root in the view tree and invokes the OnClick action of
 * the matching merged node. Each action appends its kind to clicked, so the order of that list
 * records which buttons ran. The option-row test instead wires kind 17 to a safety report posted
 * to a ChatServer.
 */
package app.report

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.chat.store.AppDispatchers
import app.chat2.postSafetyReport
import app.click
import app.model.schema.ContentReportReason
import app.screenTexts
import app.settle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ReportDialogLambdaTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty in every test.
     */
    private val clicked = mutableListOf<Int>()

    /** Composes each kind with the composer, as the dialog slot holding it does; a click records its kind. */
    private fun show(vararg kinds: Int, action: (Int) -> Unit = { clicked += it }): ComponentActivity {
        // A bare ComponentActivity hosts the content, so only the composed buttons appear on
        // screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each lambda is called directly with the current composer and 0 as its second
            // argument, as the slot that holds it would call it.
            MaterialTheme { Column { for (k in kinds) ReportDialogLambda({ action(k) }, k)(currentComposer as Composer, 0) } }
        }
        // Waits until at least one text has been composed before the caller reads the screen.
        settle { activity.screenTexts().isNotEmpty() }
        return activity
    }

    /** Clicks the clickable element with this test tag or content description. */
    private fun ComponentActivity.clickBy(label: String) {
        // Depth-first search of the view tree for the first view that is a Compose root; the !!
        // below fails the test if none is found.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Merged semantics put a button's tag or description on the same node as its click action;
        // first throws if no clickable node matches.
        val node = find(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            (it.config.getOrNull(SemanticsProperties.TestTag) == label || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Runs the click action directly instead of sending a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // A condition that is already true only gives pending work one chance to run before the
        // next step.
        settle { true }
    }

    @Test
    fun taggedReportButtonsRunTheirAction() {
        // As the assertion below shows, kinds 5, 6, 7 and 9 render as Cancel, No, OK and Close.
        val activity = show(5, 6, 7, 9)
        assertEquals(listOf("Cancel", "No", "OK", "Close"), activity.screenTexts())
        activity.clickBy("report_close")
        activity.clickBy("report_block_no")
        // Close is clicked before No, so the list records 9 before 6, which shows that each click
        // maps back to its own kind.
        assertEquals(listOf(9, 6), clicked)
    }

    @Test
    fun plainDialogButtonsRunTheirAction() {
        val activity = show(1, 2, 15, 21)
        assertEquals(listOf("OK", "Cancel", "Retry", "Dismiss"), activity.screenTexts())
        activity.click("Retry")
        activity.click("Dismiss")
        assertEquals(listOf(15, 21), clicked)
    }

    @Test
    fun iconButtonRunsItsAction() {
        // Kind 1 is shown as well, but only the icon button described as Close is clicked, so
        // clicked ends as [4].
        show(4, 1).clickBy("Close")
        assertEquals(listOf(4), clicked)
    }

    // An option row sends the report through SafetyReportSender
    @Test
    fun optionRowSendsTheReport() {
        // This test starts its own server and stops it before its last assertions.
        val server = ChatServer().start()
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = server.signUp("alice")
        // The report targets mallory, so that user must exist on the server.
        server.signUp("mallory")
        // An empty message M1 gives the report a message id to refer to.
        server.messages["M1"] = buildJsonObject {}
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The post runs on the IO dispatcher and the lambda returns Unit at once, so the click
        // returns before the request ends; the settle below waits for the report.
        val report = { GlobalScope.launch(Dispatchers.IO) { postSafetyReport("mallory", ContentReportReason.Spam, "M1") }; Unit }
        activity.setContent {
            // Only kind 17 gets the report action; kinds 16 and 18 record their kind, so an empty
            // clicked list at the end shows that only 17 ran.
            MaterialTheme { Row { for (k in 16..18) ReportDialogLambda(if (k == 17) report else ({ clicked += k }), k)(currentComposer as Composer, 0) } }
        }
        settle { activity.screenTexts().size == 3 }
        assertEquals(listOf("Report content", "Report user", "Block user"), activity.screenTexts())
        activity.click("Report user")
        settle { server.reports.isNotEmpty() }
        server.stop()
        // toString of a JSON string primitive keeps its quotes, so they are trimmed before
        // comparing.
        assertEquals("M1", server.reports.single()["messageId"].toString().trim('"'))
        assertEquals(emptyList<Int>(), clicked)
    }

    @Test
    fun namedDialogButtonsRunTheirAction() {
        // Five kinds are shown, but only Continue (14) and Report (20) are clicked.
        val activity = show(0, 3, 14, 19, 20)
        assertEquals(listOf("Cancel", "Confirm", "Continue", "Yes", "Report"), activity.screenTexts())
        activity.click("Continue")
        activity.click("Report")
        assertEquals(listOf(14, 20), clicked)
    }
}
