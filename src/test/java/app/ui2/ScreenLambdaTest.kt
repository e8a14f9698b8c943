/*
 * Composes ScreenLambda instances by calling each one directly with the current composer and 0 as
 * its changed flags, inside a Column under MaterialTheme. It then reads the semantics tree through
 * ComposeRoots to check texts, clicks and error markers. start records each activity's controller
 * so stop can tear it down and settle pending work afterwards. show replaces the activity's
 * content on every call, so a second show on one activity swaps out what the first composed. The
 * first constructor argument picks the kind, and the remaining arguments are the values that kind
 * shows or calls.
 */
package app.ui2

import app.testNavController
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
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelType
import app.network.ApiClient
import app.plugins.PluginConfig
import app.ui.compose.PickerState
import app.ui.media.ComposeRoots
import chat.stoat.ndk.Stendal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** ScreenLambda's kinds, composed as the restart lambdas they are: with the composer and changed flags. */
@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    /**
     * Every controller built by start, kept so stop can pause, stop and destroy each one after the
     * test.
     */
    private val activities = mutableListOf<ActivityController<*>>()

    /**
     * setup drives the activity through creation to resumed before get returns it, and the
     * controller is recorded in activities first.
     */
    private fun <T : ComponentActivity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { activities += it }.get()

    /**
     * Ends the activities and lets their work settle: a dispatch still pending at the end (a state write's apply
     * notification among them) would stall the next test.
     */
    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        ComposeRoots.settle(1000)
    }

    /**
     * The default argument starts a fresh activity, so tests that only pass lambdas by name each
     * get their own. forwardsToTheScreensWithWhatItHolds passes one activity, so its second show
     * replaces the first content.
     */
    private fun show(activity: ComponentActivity = start(ComponentActivity::class.java), vararg lambdas: ScreenLambda): ComponentActivity {
        // Each lambda is invoked as a restart lambda with 0 as the changed flags, and the cast
        // gives currentComposer the non-null Composer type the call takes.
        activity.setContent { MaterialTheme { Column { for (lambda in lambdas) lambda(currentComposer as Composer, 0) } } }
        // Lets composition and layout finish before the caller reads texts or clicks.
        ComposeRoots.settle(500)
        return activity
    }

    /** The texts on screen, a text field's among them. */
    private fun texts() = ComposeRoots.nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Builds a controller with destinations main and other and moves it to other, so it is no
     * longer at its start destination.
     */
    private fun nav(context: Context) = testNavController(context, "main", "other").apply { navigate("other") }

    @Test
    fun forwardsToTheScreensWithWhatItHolds() {
        val activity = start(ComponentActivity::class.java)
        val nav = nav(activity)
        val calls = mutableListOf<String>()
        show(
            activity,
            ScreenLambda(3, nav, ChannelType.Group),
            ScreenLambda(5, Stendal.render("**Hello** there"), Modifier),
            ScreenLambda(2, nav, { calls += "retry"; Unit }),
            ScreenLambda(4, ApiErrorBody(name = "Missing channel"), { calls += "dismissed"; Unit }),
        )
        // The message argument prints every text found, so a failure shows what was on screen.
        assertTrue(texts().toString(), texts().containsAll(listOf("Group", "Hello there", "Missing channel")))
        // The clicks run in this order, so calls must list retry before dismissed.
        ComposeRoots.click("Retry")
        ComposeRoots.click("OK")
        assertEquals(listOf("retry", "dismissed"), calls)
        // A new show on the same activity replaces the four earlier screens, so only Chat remains
        // among the texts.
        show(activity, ScreenLambda(0, nav, ApiClient))
        assertEquals(listOf("Chat"), texts())
    }

    @Test
    fun showsAPluginEntry() {
        // lambdas is passed by name because activity comes first and keeps its default.
        show(lambdas = arrayOf(ScreenLambda(7, PluginConfig("ktor", PluginConfig.Info("3.2.0")), "Apache-2.0")))
        // The version and the licence are joined by a middle dot (U+00B7) into one text, after the
        // name as a separate text.
        assertEquals(listOf("ktor", "3.2.0 \u00b7 Apache-2.0"), texts())
    }

    @Test
    fun fadesThePickerInAndPicks() {
        val visible = mutableStateOf(false)
        val picker = PickerState(listOf("Red", "Blue"))
        // The picker starts with visible false, so none of its items are in the tree.
        show(lambdas = arrayOf(ScreenLambda(18, visible, picker)))
        assertEquals(emptyList<String>(), texts())
        visible.value = true
        // Waits longer than show's settle, so the fade-in can finish before the items are read.
        ComposeRoots.settle(1000)
        assertEquals(listOf("Red", "Blue"), texts())
        ComposeRoots.click("Blue")
        // Clicking an item writes that item into the picker's selected state.
        assertEquals("Blue", picker.selected.value)
    }

    @Test
    fun showsTheFormWithItsErrorLine() {
        // Typed Any? so that a string can later be assigned as the error.
        val error = mutableStateOf<Any?>(null)
        show(lambdas = arrayOf(ScreenLambda(22, TextFieldState("spam"), error)))
        // The label comes first, then the field's own text, which texts reads from EditableText.
        assertEquals(listOf("Tell us what happened", "spam"), texts())
        error.value = "Too short"
        // The state write needs a settle to recompose before the error line appears.
        ComposeRoots.settle(300)
        // Compared as sets, because the position of the error line among the texts is not
        // asserted.
        assertEquals(setOf("Tell us what happened", "spam", "Too short"), texts().toSet())
        // The error also sets the Error semantics property on some node, not only a visible text.
        assertTrue(ComposeRoots.nodes().any { it.config.getOrNull(SemanticsProperties.Error) != null })
    }
}
