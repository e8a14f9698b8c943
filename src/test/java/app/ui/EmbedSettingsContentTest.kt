/*
 * Drives EmbedSettingsContent, whose result is a composable lambda that the test invokes by hand
 * inside MaterialTheme, and watches its navigation animate. show builds an activity, keeps its
 * controller for teardown and captures the NavHostController created during composition. The
 * callbacks append to calls, so the test can check which of them fired. With frames paused, each
 * settle(16) step moves the clock one frame. Reading a label's left edge between steps therefore
 * samples a slide part way through.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.model.schema.SettingsHeader
import app.ui.media.ComposeRoots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import theme.ThemeSpec

/** EmbedSettingsContent composed as its screen would: with the composer and changed flags. */
@RunWith(RobolectricTestRunner::class)
class EmbedSettingsContentTest {
    /**
     * Records the callbacks in order: strings for the actions and the Boolean passed to the
     * toggle.
     */
    private val calls = mutableListOf<Any>()
    private val text = mutableStateOf<Any?>("hello")
    private val edited = mutableStateOf<Any?>(false)
    /**
     * This is assigned during composition in show, so it can be used only after show has run.
     */
    private lateinit var nav: NavHostController
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    /** Ends the activities and lets their work settle: a dispatch still pending at the end would stall the next test. */
    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        ComposeRoots.settle(1000)
    }

    private fun show(showHeader: Boolean, showSection: Boolean) {
        // setup() takes the activity to the resumed state. The controller is kept so that stop can
        // tear it down.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }.get()
        activity.setContent {
            nav = rememberNavController()
            MaterialTheme {
                EmbedSettingsContent(
                    showHeader, SettingsHeader("Embeds"), showSection, nav, "Link previews", true, { calls += "dismiss" },
                    { on: Boolean -> calls += on }, ThemeSpec(), text, edited, { calls += "save" }, { calls += "cancel" }, { calls += "reset" },
                ).invoke(currentComposer as Composer, 0)
            }
        }
        ComposeRoots.settle(1000)
    }

    /** Where the text [label] starts across the screen. */
    private fun left(label: String) = ComposeRoots.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }.boundsInWindow.left

    @Test
    fun screensSlideInFromTheEndAndOutOnPop() {
        // Frames come at each vsync as the clock moves, so a transition takes its time.
        ComposeRoots.pauseFrames()
        fun frames(count: Int) = repeat(count) { ComposeRoots.settle(16) }
        show(showHeader = false, showSection = false)
        ComposeRoots.click("Preview")
        ComposeRoots.waitFor("Done")
        // Four 16 ms frames into the enter slide, Done still sits well to the right of where it
        // comes to rest. Sixty more frames let it settle.
        frames(4)
        val entering = left("Done")
        frames(60)
        val resting = left("Done")
        assertTrue("$entering, $resting", entering > resting + 40)
        // Done only calls back, so calls holds just dismiss. The test pops the back stack itself
        // on the next line.
        ComposeRoots.click("Done")
        assertEquals(listOf("dismiss"), calls)
        nav.popBackStack()
        frames(6)
        assertTrue(left("Done") > resting + 40)
        frames(60)
        assertFalse(ComposeRoots.texts().contains("Done"))
        assertEquals("default", nav.currentDestination?.route)
    }
}
