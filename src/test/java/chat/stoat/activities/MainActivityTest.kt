/*
 * Launches MainActivity under Robolectric with native graphics and checks what its first screen
 * shows, which theme it draws with, and how it holds back its first frame. Each test waits with
 * settle until the screen texts match the greeting before reading anything. The theme test saves a
 * colour into SettingsStore before the activity is built, and clears the saved colours at the end
 * so other tests see the defaults.
 */
package chat.stoat.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.chat.ui2.SaveColourCoroutine
import app.saveScreenshot
import app.screenshot
import app.textStyle
import app.ui.theme.ThemeDefaults
import config.SettingsStore
import app.screenTexts
import app.settle
import app.ui.MainActivityPreDrawListener
import app.ui.MainEntryPoint
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * The texts of the signed-out greeting, in screen order.
     */
    private val greeting = listOf("Welcome. Sign in to chat.", "Log in", "Sign up")

    @Test
    fun startsAndShowsTheRootScreenAtThePublishedRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.screenTexts() == greeting }
        // Writes the screen to target/start.png; the assertions do not read that file.
        activity.saveScreenshot(File("target/start.png"))
        val texts = activity.screenTexts()
        println("Screen: $texts")
        // The splash view model's token flow holds the route of the first screen as a string.
        assertEquals("login/greeting", activity.splashViewModel().tokenFlow.value)
        assertEquals(greeting, texts)
        // The activity has been injected, its generated component is a MainEntryPoint, and its
        // saved state holder is still valid after setup.
        assertTrue(activity.injected)
        assertTrue(activity.generatedComponent() is MainEntryPoint)
        assertFalse(activity.savedStateHandleHolder!!.isInvalid)
    }

    @Test
    fun rootThemeTakesThePickedColoursAndTheAppsTypeScale() {
        val picked = Color(0xFF204060)
        // The colour picker's save.
        runBlocking { SaveColourCoroutine(SettingsStore, "surface", mutableStateOf<Any?>(picked))(this) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.screenTexts() == greeting }
        val shot = activity.screenshot()
        // Samples the middle column ten pixels above the bottom, where the picked surface colour
        // is expected.
        assertEquals(picked.toArgb(), shot.getPixel(shot.width / 2, shot.height - 10))
        // The greeting text takes the bodyLarge font family from ThemeDefaults' type scale.
        assertEquals(ThemeDefaults.headlineStyles.typography.bodyLarge.fontFamily, activity.textStyle("Welcome. Sign in to chat.").fontFamily)
        SettingsStore.colours.clear()
    }

    @Test
    fun holdsTheFirstFrameUntilTheSessionIsRestored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.View>(android.R.id.content)
        val listener = MainActivityPreDrawListener(activity, content)
        // While not restored, onPreDraw returns false and holds the frame back.
        activity.splashViewModel().restoredFlow.value = false
        assertFalse(listener.onPreDraw())
        // Once restored, the listener lets drawing go ahead.
        activity.splashViewModel().restoredFlow.value = true
        assertTrue(listener.onPreDraw())
    }
}
