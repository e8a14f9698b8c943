/*
 * Draws colour-picker restart lambdas inside a real ComponentActivity under Robolectric and
 * inspects the result through semantics. show() calls each part with the current composer inside a
 * MaterialTheme Column, then waits until text or a dialog appears. root() finds the view that
 * exposes the semantics owner, and click() fires the OnClick of the first merged node showing a
 * given text. The tests check the texts drawn, that Save hands back the colour as an ARGB int, the
 * texts of a message dialog, and that a scaffold lambda lays out its top bar and content.
 */
package app.chat.ui2

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.screenTexts
import app.settle
import app.ui.chat.ColorPickerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ColourPickerComposablesTest {
    /** Calls each restart lambda with the composer, as a recompose scope does. */
    private fun show(vararg parts: Any): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each part is cast unchecked, so a part that is not a two-argument function fails
            // here with a ClassCastException.
            MaterialTheme { Column { @Suppress("UNCHECKED_CAST") for (p in parts) (p as (Composer, Int) -> Any?)(currentComposer, 0) } }
        }
        // A dialog draws in its own window rather than the activity's, so its appearance counts as
        // ready too.
        settle { activity.screenTexts().isNotEmpty() || ShadowDialog.getLatestDialog() != null }
        return activity
    }

    /**
     * Depth-first search of the view tree; returns the first ViewRootForTest found, or null if
     * there is none.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun click(activity: ComponentActivity, text: String) {
        // Merged nodes let a clickable's child Text sit on the node that holds OnClick; the !!
        // throws if that node has no click action.
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun restartLambdasDrawThePickerAndItsRows() {
        var confirmed = 0
        val checked: () -> Boolean = { true }
        val changed: (Any?) -> Unit = {}
        val activity = show(
            RecomposeAction(ColorPickerState(Color.Blue), "Accent", "Save", "Cancel", { c: Any? -> confirmed = c as Int }, {}, 0, 0),
            PickerMessageAction("Title", "Body", {}, 0, 0),
            PickerSwitchAction("Dark", checked, changed, 0, 2),
            PickerButtonAction("Go", 0, 4, {}),
        )
        assertTrue(activity.screenTexts().containsAll(listOf("Accent", "Sliders", "Palette", "Hex", "Cancel", "Save", "Title", "Body", "Dark", "Go")))
        click(activity, "Save")
        // Nothing was changed before Save, so the confirm callback receives the starting blue as
        // an ARGB int.
        assertEquals(Color.Blue.toArgb(), confirmed)
        // Shown in a fresh activity; its content opens in a dialog window, which the next lines
        // read.
        ShowMessageAction("Oops", "It broke", {}, 0, 0).let { show(it) }
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // Unmerged nodes list each text separately, in drawing order.
        val texts = root(dialog.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Oops", "It broke", "OK"), texts)
    }

    @Test
    fun scaffoldRestartLambdaLaysOutBarsAndContent() {
        val top: @Composable () -> Unit = { Text("Top") }
        val none: @Composable () -> Unit = {}
        val content: @Composable (PaddingValues) -> Unit = { Text("Content") }
        val activity = show(
            RecomposeAction(2, top as Function2<*, *, *>, content as ComposableLambda, none as Function2<*, *, *>, none as Function2<*, *, *>, WindowInsets(0, 0, 0, 0), none as Function2<*, *, *>, 0),
        )
        // Only the top bar and the content slots draw text; the other slots are empty.
        assertEquals(setOf("Top", "Content"), activity.screenTexts().toSet())
    }
}
