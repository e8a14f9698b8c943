/*
 * This test checks that SelectableContent shows the content lambda it is given and calls its click
 * handler when tapped. A plain composable lambda is cast to ComposableLambda and passed in, and
 * the returned composable is called directly with currentComposer and a changed mask of 0 inside
 * setContent. The label reads the same state that the click toggles, so after the tap the text
 * changes from "pick" to "picked".
 */
package app.lambda

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.click
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectableContentTest {
    @Test
    fun selectableSurfaceShowsItsContentAndSelectsOnClick() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state is delegated so the label, the click handler and the final assertion all read
        // and write the same value.
        var selected by mutableStateOf(false)
        val label: @Composable () -> Unit = { Text(if (selected) "picked" else "pick") }
        activity.setContent {
            SelectableContent(
                Modifier, RoundedCornerShape(8.dp), Color.White.value.toLong(), 0f, BorderStroke(1.dp, Color.Black),
                selected, MutableInteractionSource(), true, { selected = !selected }, 2f, label as ComposableLambda
            ).invoke(currentComposer, 0)
        }
        // The first poll waits until the unselected label is on screen, so there is something to
        // click.
        settle { "pick" in activity.screenTexts() }
        activity.click("pick")
        settle { "picked" in activity.screenTexts() }
        // Only the new label is on screen, so the old text was replaced, not added to.
        assertEquals(listOf("picked"), activity.screenTexts())
        assertTrue(selected)
    }
}
