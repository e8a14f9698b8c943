/*
 * UI tests for three sheets: the reaction picker, the server About sheet and the about section.
 * show() hosts one composable in a bare ComponentActivity. The server test instead runs the full
 * MainActivity against a ChatServer and restores the session from a stored token. It opens each
 * server row's About sheet, reads the dialog texts, walks the report flow, and checks the browser
 * intent for server settings.
 */
package app.chat.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.chat.store.AppDispatchers
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.ChatApplication
import app.layOut
import app.clickInDialog
import app.click
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.endSession
import app.started
import app.screenTexts
import app.seedServer
import app.semanticsNodes
import app.settle
import app.texts
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ChatServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSheetsTest {
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent { content() } }

    @Test
    fun reactionPickerAnswersNullForAnUnknownMessage() {
        // Seeded with "unset", so the callback's arrival shows as size > 1 and a null answer
        // differs from no answer.
        val picked = mutableListOf<String?>("unset")
        show { reactionPicker("M404") { picked += it } }
        settle { picked.size > 1 }
        assertEquals(null, picked[1])
    }

    // A server row's About opens its sheet: members are offered report and leave; the owner, "Server settings", which
    // opens them in the browser. A member's Report opens the server's report screen, which reports the server
    // with the picked reason under its owner's name
    @Test
    fun serverSheetOffersReportAndLeaveToMembersAndSettingsToTheOwner() {
        val server = ChatServer().start()
        val token = server.signUp("alice")
        val (alice, bob) = listOf(server.userId(token), server.userId(server.signUp("bob")))
        // Bob owns Garden and Alice owns Mine, so Alice sees one sheet as a member and the other
        // as owner.
        for ((id, owner) in listOf("Garden" to bob, "Mine" to alice)) {
            server.seedServer(id, listOf(alice, bob), "C$id" to "general")
            // The map addition puts the owner and description into the seeded server JSON,
            // replacing any existing keys.
            server.servers[id] = JsonObject(server.servers.getValue(id) + mapOf("owner" to JsonPrimitive(owner), "description" to JsonPrimitive("Plants")))
        }
        FeatureFlags.mainScreen.enabled = false
        AppDispatchers.baseUrl = server.url
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        settle { activity.layOut(); activity.screenTexts().containsAll(listOf("Garden", "Mine")) }
        // Row names in screen order; they index the About buttons, which assumes both appear in
        // the same order.
        val rows = activity.screenTexts().filter { it == "Garden" || it == "Mine" }
        fun sheet(name: String): List<String> {
            activity.window.decorView.semanticsNodes(merged = true).filter { "About" in it.texts() }[rows.indexOf(name)].config[SemanticsActions.OnClick].action!!.invoke()
            // Unmerged texts of the latest dialog, or empty if no dialog is shown.
            fun texts() = ShadowDialog.getLatestDialog()?.window?.decorView?.semanticsNodes(merged = false)?.flatMap { it.texts() }.orEmpty()
            settle { activity.layOut(); name in texts() }
            return texts()
        }
        assertEquals(listOf("Garden", "Plants", "Copy link", "Hide", "Report", "Leave"), sheet("Garden"))
        // Report in the sheet opens the report screen; Spam is picked and must show as selected
        // before the screen's Report and its confirm dialog are pressed.
        clickInDialog("Report")
        settle { activity.layOut(); "Spam" in activity.screenTexts() }
        activity.click("Spam")
        settle { activity.window.decorView.semanticsNodes(merged = true).any { "Spam" in it.texts() && it.config.getOrNull(SemanticsProperties.Selected) == true } }
        activity.click("Report")
        clickInDialog("Report")
        settle { activity.layOut(); server.reports.isNotEmpty() && "Mine" in activity.screenTexts() }
        // The reporter id differs at each sign-up, so it is dropped before comparing; messageId
        // carries the server's id.
        assertEquals("""{"payload":{"recipientUsername":"bob","reason":"Spam"},"messageId":"Garden"}""", JsonObject(server.reports.single() - "reporter").toString())
        assertEquals(listOf("Mine", "Plants", "Server settings", "Opens in your browser", "Copy link", "Hide"), sheet("Mine"))
        clickInDialog("Server settings")
        val intent = shadowOf(activity).nextStartedActivity
        // Only the path of the intent's data is compared, not the whole URI.
        assertEquals(Intent.ACTION_VIEW to "/server/Mine/settings", intent.action to intent.data!!.path)
        // This class has no @After, so the session and server are ended here.
        endSession()
        server.stop()
    }

    @Test
    fun aboutSectionShowsVersionAndBuild() {
        val activity = show { aboutSection() }
        settle { "About" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("Version 1.0", "Build 1", "About")))
    }
}
