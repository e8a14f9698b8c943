package app.ui.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.chat.model.User
import app.chat.store.AppDispatchers
import app.click
import app.screenTexts
import app.settle
import java.io.File
import java.text.DateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenRoutesTest {
    private fun show(screen: @Composable (NavController) -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { screen(rememberNavController()) } }
        return activity
    }

    /** Types [text] into the screen's text field. */
    private fun Activity.type(text: String) {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val field = find(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    // G5-J16
    @Test
    fun markdownPreviewRendersTheEditedText() {
        val activity = show { markdownPreviewScreen(it) }
        settle { "Preview" in activity.screenTexts() }
        activity.type("# Title\nsome *text*")
        activity.click("Preview")
        settle { activity.screenTexts().any { it.startsWith("Title") } }
        assertTrue("Markdown preview" in activity.screenTexts())
        assertTrue(activity.screenTexts().any { it == "Title\nsome text" })
    }

    // G5-J17
    @Test
    fun localeDateScreenShowsTheSelectedUserAndToday() {
        AppDispatchers.currentUserId = "u1"
        AppDispatchers.users["u1"] = User(null, "u1", "alice", displayName = "Alice")
        AppDispatchers.users["u2"] = User(null, "u2", "bob")
        val activity = show { localeDateScreen(it) }
        settle { "Alice" in activity.screenTexts() }
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        assertTrue(activity.screenTexts().containsAll(listOf("Account and date", "Signed in as u1", today)))
        activity.click("u2")
        settle { "bob" in activity.screenTexts() }
        assertTrue("Signed in as u1" in activity.screenTexts())
    }

    // G5-J18
    @Test
    fun cacheScreenClearsTheCache() {
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        File(cacheDir, "images").mkdirs()
        File(cacheDir, "images/a.bin").writeBytes(ByteArray(3 * 1024))
        val shown = show { cacheSettingsScreen(it) }
        settle { "3 KB cached" in shown.screenTexts() }
        shown.click("Clear cache")
        settle { "Cleared 3 KB" in shown.screenTexts() }
        assertEquals(0, shown.cacheDir.listFiles()!!.size)
    }

    // G5-J19
    @Test
    fun simpleScreensShowAndChangeTheirState() {
        val notifications = show { notificationsScreen(it) }
        settle { "10 notifications" in notifications.screenTexts() }
        notifications.click("+")
        settle { "11 notifications" in notifications.screenTexts() }

        val toggles = show { togglesScreen(it) }
        settle { "Apply" in toggles.screenTexts() }
        toggles.click("Apply")
        settle { "No level chosen" in toggles.screenTexts() }
        assertEquals(setOf("Toggles", "Choose a level", "Apply", "No level chosen"), toggles.screenTexts().toSet())

        val placeholder = show { placeholderScreen(it) }
        settle { "Nothing here yet" in placeholder.screenTexts() }
        assertEquals(setOf("Coming soon", "Nothing here yet"), placeholder.screenTexts().toSet())
    }
}
