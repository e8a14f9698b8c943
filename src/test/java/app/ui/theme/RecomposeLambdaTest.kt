/*
 * Checks RecomposeLambda for three of its kinds: the app theme, a four-slot layout and a
 * colour-picker dialog. Each RecomposeLambda is built from its arguments and invoked as a
 * composable with the current composer. show sets it as a fresh activity's content under
 * MaterialTheme. Each test then waits for its texts and checks what reached the screen or the
 * callbacks.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.click
import app.screenTexts
import app.settle
import app.ui.chat.ColorPickerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.FontOption

@RunWith(RobolectricTestRunner::class)
class RecomposeLambdaTest {
    private fun show(lambda: RecomposeLambda): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { lambda.invoke(currentComposer, 0) } }
        return activity
    }

    private fun slot(text: String): ComposableLambda {
        val content: @Composable () -> Unit = { Text(text) }
        // The cast relies on composable lambda literals being ComposableLambda instances at
        // runtime.
        return content as ComposableLambda
    }

    @Test
    fun restartsTheThemeWithItsArguments() { // kind 0
        var typography: Typography? = null
        val content: @Composable () -> Unit = { typography = MaterialTheme.typography; Text("themed") }
        val activity = show(RecomposeLambda(ThemeMode.Light, FontOption.Default, null, content as ComposableLambda, 0, 0))
        settle { "themed" in activity.screenTexts() }
        // A light theme with the default font is expected to supply headlineStyles' typography
        // object itself to the content.
        assertSame(ThemeDefaults.headlineStyles.typography, typography)
    }

    @Test
    fun restartsTheSlotLayoutAndTheColourPicker() { // kinds 1 and 2
        val slots = show(RecomposeLambda(slot("top"), slot("content"), slot("bottom"), slot("footer"), 0, 0))
        settle { slots.screenTexts().size == 4 }
        // The slots appear in the order they were passed.
        assertEquals(listOf("top", "content", "bottom", "footer"), slots.screenTexts())
        val events = mutableListOf<Any>()
        // android.R.string.copy becomes the dialog's title, which is why the wait looks for Copy.
        val picker = show(RecomposeLambda(ColorPickerState(Color.Red), android.R.string.copy, { c: Int -> events.add(c) }, { events.add("confirmed") }, { events.add("dismissed") }, 0))
        settle { "Copy" in picker.screenTexts() }
        picker.click("OK")
        picker.click("Cancel")
        // OK first reports the picked colour as an ARGB int and then confirms. Cancel only
        // dismisses.
        assertEquals(listOf<Any>(Color.Red.toArgb(), "confirmed", "dismissed"), events)
    }
}
