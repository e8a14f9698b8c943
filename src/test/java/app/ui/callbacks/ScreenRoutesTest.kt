/*
 * Walks through the debug screens against a ChatServer that is started, with alice signed up, for
 * each test instance. Every test opens the You tab, goes through Settings into one entry and waits
 * for a text showing that the screen is ready. It then drives the screen with typed text, clicks
 * and back presses through shared helpers and checks the resulting texts, server state or files.
 * After each test the session is ended, the server stopped and the main-screen flag turned off.
 */
package app.ui.callbacks

import android.app.Activity
import app.click
import app.layOut
import app.screenTexts
import app.settings.open
import app.settings.youTab
import app.endSession
import app.settle
import app.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.shadows.ShadowToast
import app.type
import config.FeatureFlags
import java.io.File
import java.text.DateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ChatServer

/** The debug screens, opened from the settings list of the "You" tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ScreenRoutesTest {
    private val server = ChatServer().start()
    /**
     * The same token opens the You tab and keys alice's push subscription on the server.
     */
    private val token = server.signUp("alice")

    @After
    fun stop() {
        endSession()
        server.stop()
        // The flag lives in a shared object, so it is reset here to keep a changed value from
        // leaking into later tests.
        FeatureFlags.mainScreen.enabled = false
    }

    /** The settings entry [entry], once it shows [shown]. */
    private fun debug(entry: String, shown: String): Activity = server.youTab(token).apply { open("Settings", entry); open(entry, shown) }

    /** Goes back to the settings list, once it shows [entry]. */
    private fun back(activity: Activity, entry: String) {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Re-lays out the activity until the settings entry is visible again, since the back press
        // only starts the navigation.
        settle { activity.layOut(); entry in activity.screenTexts() }
    }

    @Test
    fun markdownPreviewRendersTheEditedText() {
        val activity = debug("Markdown preview", "Preview")
        activity.type("# Title\nsome *text*")
        activity.click("Preview")
        // The rendered markdown arrives as one multi-line text, so the wait matches on its start.
        settle { activity.screenTexts().any { it.startsWith("Title") } }
        // The heading marker and the emphasis asterisks are gone, and the newline between the two
        // lines stays.
        assertTrue(activity.screenTexts().any { it == "Title\nsome text" })
    }

    // The signed-in user, today, and another user picked, or found by the id typed (LambdaDispatcher 14)
    @Test
    fun localeDateScreenShowsTheSelectedUserAndToday() {
        val alice = server.userId(token)
        val bob = server.userId(server.signUp("bob"))
        // Gives alice a relationship with bob, so bob can be opened by id from her account screen.
        server.relationships[alice] = mapOf(bob to "Friend")
        val activity = debug("Account and date", "Signed in as $alice")
        // Today's date in the default locale's medium format must appear among the screen texts.
        assertTrue(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date()) in activity.screenTexts())
        activity.open(bob, "bob")
        assertTrue("Signed in as $alice" in activity.screenTexts())
        fun done(id: String) {
            activity.type(id)
            // Invokes the first node that offers an IME action, as pressing the keyboard's done
            // key would.
            activity.window.decorView.semanticsNodes(false).first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        }
        done(alice)
        settle { activity.layOut(); "alice" in activity.screenTexts() }
        assertTrue("alice" in activity.screenTexts())
        // An id that is not in the cache shows a toast instead of a user.
        done("nobody")
        assertEquals("User id not found in cache", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cacheScreenClearsTheCache() {
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        File(cacheDir, "images").mkdirs()
        // 3 × 1024 bytes is exactly the 3 KB that the screen is expected to report.
        File(cacheDir, "images/a.bin").writeBytes(ByteArray(3 * 1024))
        val activity = debug("Cache", "3 KB cached")
        activity.open("Clear cache", "Cleared 3 KB")
        // Clearing removes the images directory as well, leaving the cache directory with no
        // entries.
        assertEquals(0, cacheDir.listFiles()!!.size)
    }

    @Test
    fun simpleScreensShowAndChangeTheirState() {
        val activity = debug("Notifications", "10 notifications")
        // Each press of + raises the count by one, from 10 to 11.
        activity.open("+", "11 notifications")
        back(activity, "Toggles")
        activity.open("Toggles", "Apply")
        activity.open("Apply", "No level chosen")
        // The comparison uses a set, so order and repeated texts on the Toggles screen do not
        // matter.
        assertEquals(setOf("Toggles", "Choose a level", "Apply", "No level chosen"), activity.screenTexts().toSet())
        back(activity, "Coming soon")
        activity.open("Coming soon", "Nothing here yet")
        assertEquals(setOf("Coming soon", "Nothing here yet"), activity.screenTexts().toSet())
    }

    // The push debug screen; its reset effect ends the check and clears the token; this device (Robolectric's)
    // has no Google Play Services. Its switch (TaggedLambda 18) subscribes this device to push
    @Test
    fun pushScreenShowsTokenAvailabilityAndStatus() {
        val activity = debug("Push notifications", "No")
        val shown = listOf("Push notifications", "FCM token", "Google Play Services available", "No", "Send push notifications here")
        // Waits for the whole expected list, blank texts dropped, because the availability answer
        // may arrive after the first frame.
        settle { activity.layOut(); activity.screenTexts().filter { it.isNotEmpty() } == shown }
        assertEquals(shown, activity.screenTexts().filter { it.isNotEmpty() })
        // Cleared so that the following check sees only the subscription made by the switch.
        server.pushSubscriptions.clear()
        activity.click("Send push notifications here")
        settle { server.pushSubscriptions.containsKey(token) }
        assertTrue(server.pushSubscriptions.containsKey(token))
    }
}
