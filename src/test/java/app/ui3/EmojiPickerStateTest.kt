/*
 * Exercises StateUpdateHandler and ScrollToSelectionLambda, which write into Compose state objects
 * or into a ScrollState. StateUpdateHandler is built from a state and a kind number, or from an
 * index and a filter state, and is then called with the new value; the tests read the state
 * afterwards. Native graphics mode lets the colour preview draw into a real ImageBitmap whose
 * pixel is then checked. The scroll test runs under a frame clock that fires at once, so the
 * scroll animation completes inside runBlocking.
 */
package app.ui3

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.emoji.EmojiCategory
import app.emoji.EmojiEntry
import app.emoji.EmojiFilter
import app.emoji.EmojiIndex
import app.emoji.EmojiSection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmojiPickerStateTest {
    /**
     * A base emoji with five variants.
     */
    private val wave = EmojiEntry("👋", listOf("👋🏻", "👋🏼", "👋🏽", "👋🏾", "👋🏿"))

    @Test
    fun lookupUsesTheFilterOfTheMoment() {
        val filter = mutableStateOf<Any?>(EmojiFilter.Default)
        // The handler holds the state itself, not its value, so a later filter change affects the
        // next lookup.
        val lookup = StateUpdateHandler(EmojiIndex(emptyMap()), filter)
        // The Default filter gives the base emoji, while Medium gives the third of the five
        // variants.
        assertEquals("👋", lookup(wave))
        filter.value = EmojiFilter.Medium
        assertEquals("👋🏽", lookup(wave))
    }

    @Test
    fun colourPickerStateSettersAndPreview() {
        val hex = mutableStateOf<Any?>("")
        // Kind 5 prefixes # when it is missing and leaves an existing one alone.
        StateUpdateHandler(hex, 5)("ff0000")
        assertEquals("#ff0000", hex.value)
        StateUpdateHandler(hex, 5)("#00ff00")
        assertEquals("#00ff00", hex.value)
        val colour = mutableStateOf<Any?>(Color.Red)
        // Kind 6 changes only the alpha of the held colour.
        StateUpdateHandler(colour, 6)(0.5f)
        assertEquals(Color.Red.copy(alpha = 0.5f), colour.value)
        // Changed after the setters ran, so the drawn pixel shows that the preview reads the state
        // at draw time.
        colour.value = Color.Blue
        val bitmap = ImageBitmap(4, 4)
        // Kind 3 draws the preview into the given DrawScope. A 4 by 4 canvas is enough to sample
        // pixel (2, 2).
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(4f, 4f)) { StateUpdateHandler(colour, 3)(this) }
        assertEquals(Color.Blue.toArgb(), bitmap.toPixelMap()[2, 2].toArgb())
    }

    @Test
    fun settersWriteTheirValue() {
        val state = mutableStateOf<Any?>(null)
        StateUpdateHandler(state, 1)("abc")
        assertEquals("abc", state.value)
        // Kind 4 stores isFocused from the FocusState, which is true here.
        StateUpdateHandler(state, 4)(object : FocusState {
            override val isFocused = true
            override val hasFocus = true
            override val isCaptured = false
        })
        assertEquals(true, state.value)
        // Kind 9 stores the Boolean it receives.
        StateUpdateHandler(state, 9)(false)
        assertEquals(false, state.value)
    }

    @Test
    fun scrollsToTheSelectedHeading() {
        val view = View(RuntimeEnvironment.getApplication())
        // 41 dp converted to pixels with the display density and truncated; both expected scroll
        // values are built from it.
        val px = (41 * view.resources.displayMetrics.density).toInt()
        val positions = mapOf(EmojiCategory.Emotions to (1 to 3), EmojiSection("Recent") to (5 to 9), EmojiCategory.People to (11 to 20))
        val clock = object : MonotonicFrameClock {
            // Runs each frame at once, so animated scrolls finish without a real frame source.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
        }
        val scroll = ScrollState(0)
        runBlocking(clock) { ScrollToSelectionLambda(positions, view, mutableStateOf(EmojiCategory.People), scroll).invoke(this) }
        // Scrolling to People lands at twice px.
        assertEquals(2 * px, scroll.value)
        runBlocking(clock) { ScrollToSelectionLambda(positions, view, mutableStateOf(EmojiSection("Recent")), scroll).invoke(this) }
        // The same ScrollState is reused, so this second scroll starts from the People offset and
        // lands at px plus 50 pixels.
        assertEquals(px + 50, scroll.value)
    }
}
