/*
 * Checks, under Robolectric, how a ZoomState and the lambdas built over it handle layout size,
 * taps, pans, release and presses. The first test composes a real Box in an activity, dispatches
 * MotionEvents to the window's decor view and waits on the results with settle. The other tests
 * call the lambdas directly on states that viewport has already zoomed, and then read the state
 * back. Animations run inside runBlocking on Frames, so they finish with no composition.
 */
package ui.selection

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import app.settle
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZoomGesturesTest {
    /** A frame clock for animations outside a composition: each frame 16 ms after the last. */
    private object Frames : MonotonicFrameClock {
        /**
         * Frame counter shared by every test, since Frames is a singleton object.
         */
        private var time = 0L
        /**
         * Pre-increment makes the first frame 16,000,000 ns (16 ms) and the second 32 ms, so time
         * always moves forward.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
    }

    /**
     * Sets a 400 x 300 size, then zooms the current selection; the !! fails the test if a new
     * ZoomState has no current selection.
     */
    private fun viewport(scale: Float, offset: Offset) = ZoomState().apply {
        size.value = Size(400f, 300f)
        currentSelection()!!.zoomTo(scale, offset)
    }

    @Test
    fun sizeChangesReachTheStateAndTapsTheClickCallback() {
        val state = ZoomState()
        val taps = mutableListOf<Offset>()
        // The click callback sits in a state as Any?, so the tap handler reads whatever callback
        // is current at the moment of the tap.
        val onClick = mutableStateOf<Any?>({ at: Offset -> taps += at })
        val lastTap = mutableStateOf<Any?>(null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        activity.setContent {
            // With second argument 0, SelectionDragLambda serves as the size callback; the cast
            // gives it the type onSizeChanged expects.
            Box(Modifier.fillMaxSize().onSizeChanged(SelectionDragLambda(state, 0) as (IntSize) -> Unit)
                .pointerInput(Unit, SelectionCollectLambda(state, onClick, lastTap)))
        }
        // Waits for the first layout pass to report a nonzero width.
        settle { state.size.value.width > 0f }
        val view = activity.window.decorView
        assertEquals(Size(view.width.toFloat(), view.height.toFloat()), state.size.value)
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40f, 60f, 0))
        settle { taps.isNotEmpty() }
        assertEquals(listOf(Offset(40f, 60f)), taps)
        assertEquals(Offset(40f, 60f), lastTap.value)
    }

    @Test
    fun panIsConsumedOnlyWhereTheZoomedContentHasRoom() {
        // At twice the size, a 400 x 300 viewport shows a quarter of the content, from its top-left corner.
        val state = viewport(2f, Offset.Zero)
        // With 400 px of content hidden to the right, a leftward drag has room and is consumed; a
        // rightward drag at the left edge is not.
        assertTrue(SelectionDragLambda(state, 1)(Offset(-30f, 5f)) as Boolean)
        assertFalse(SelectionDragLambda(state, 1)(Offset(30f, -5f)) as Boolean)
        // At scale 1 nothing is hidden, so even a leftward drag is not consumed.
        assertFalse(SelectionDragLambda(viewport(1f, Offset.Zero), 1)(Offset(-30f, 0f)) as Boolean)
    }

    @Test
    fun releaseSettlesAnOverZoomWithHapticsAndFlingsOtherwise() {
        val view = View(RuntimeEnvironment.getApplication())
        val overZoomed = viewport(5f, Offset.Zero)
        // With zero velocity and Density 1 (dp equal px), a scale of 5 animates back to 4, the
        // bound this test expects, and a GESTURE_END haptic follows.
        runBlocking(Frames) { SelectionMenuLambda(0, this, overZoomed, view, Density(1f))(Velocity(0f, 0f)) }
        assertEquals(4f, overZoomed.currentSelection()!!.transform.scale().scaleX)
        assertEquals(HapticFeedbackConstants.GESTURE_END, shadowOf(view).lastHapticFeedbackPerformed())

        val zoomed = viewport(2f, Offset(100f, 0f))
        // A 2000 px/s fling, decayed on Frames inside runBlocking, stops at the bound without
        // overshooting.
        runBlocking(Frames) { SelectionMenuLambda(0, this, zoomed, view, Density(1f))(Velocity(2000f, 0f)) }
        // Flung right: the content moves right until its left edge meets the viewport's.
        assertEquals(Offset.Zero, zoomed.currentSelection()!!.offset)
    }

    @Test
    fun pressStopsTheRunningAnimation() = runBlocking {
        val state = viewport(2f, Offset.Zero)
        // UNDISPATCHED starts mutate right away, so it holds the mutator at UserInput priority
        // before the press arrives; awaitCancellation keeps it running until something cancels it.
        val running = launch(start = CoroutineStart.UNDISPATCHED) { state.mutator.mutate(MutatePriority.UserInput) { awaitCancellation() } }
        // Minimal press scope whose release has already happened.
        val press = object : PressGestureScope, Density by Density(1f) {
            override suspend fun awaitRelease() {}
            override suspend fun tryAwaitRelease() = true
        }
        SelectionSuspendLambda(0, state).invoke(press, Offset(10f, 10f))
        // Gives the cancelled job a turn on runBlocking's single thread before the check.
        yield()
        assertTrue(running.isCancelled)
    }
}
