/*
 * These tests check that OrientationOffsetLambda, run as a press handler, stores the press
 * position as an offset from the holder's base offset, using the axis and settings the holder was
 * built with. The PressGestureScope stub returns from every release wait at once, and the
 * continuation ignores its result, so the suspending handler can be called directly without a
 * coroutine.
 */
package app.lambda

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class OrientationOffsetLambdaTest {
    private val scope = object : PressGestureScope {
        override val density = 1f
        override val fontScale = 1f
        override suspend fun awaitRelease() {}
        override suspend fun tryAwaitRelease() = true
    }
    private val continuation = Continuation<Unit>(EmptyCoroutineContext) {}

    /**
     * Each press uses a total length of 200 and a base offset of 20 before the handler runs, then
     * returns the stored press offset.
     */
    private fun press(slider: ColorSchemeHolder, at: Offset): Float {
        slider.totalLength.intValue = 200
        slider.baseOffset.floatValue = 20f
        OrientationOffsetLambda(slider).invoke(scope, at, continuation)
        return slider.pressOffset.floatValue
    }

    @Test
    fun pressOffsetAlongTheAxisFromTheBaseOffset() {
        // Horizontal: 120 - 20 = 100. Reversed: 200 - 120 - 20 = 60. The vertical holder uses y:
        // 50 - 20 = 30.
        assertEquals(100f, press(ColorSchemeHolder(), Offset(120f, 50f)), 0f)
        assertEquals(60f, press(ColorSchemeHolder(isReversed = true), Offset(120f, 50f)), 0f)
        assertEquals(30f, press(ColorSchemeHolder(Orientation.Vertical, true), Offset(120f, 50f)), 0f)
    }
}
