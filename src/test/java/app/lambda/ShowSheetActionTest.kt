/*
 * This test checks that ShowSheetAction moves the owner's Animatable to the given target: it snaps
 * when the owner's flag is set, animates with the owner's spec when it is not, and does nothing
 * when there is no Animatable. The Frames clock counts frame requests, which tells a snap, done
 * within two frames, apart from a 1000 ms tween that needs many frames.
 */
package app.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShowSheetActionTest {
    private class Frames : MonotonicFrameClock {
        var count = 0
        /**
         * Each frame first raises the count, then passes count × 16 ms, so the fake time always
         * moves forward.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++count)
    }

    @Test
    fun snapsWhilePressedElseAnimatesWithTheOwnersSpec() {
        val frames = Frames()
        runBlocking(frames) {
            val thumb = Animatable(0f)
            ShowSheetAction(SheetOwner(thumb, true, tween(1000)), 10f).invoke(this)
            assertEquals(10f, thumb.value)
            // A snap asks for almost no frames, so two frames is the upper bound.
            assertTrue(frames.count <= 2)
            // The counter is reset so the next check counts only the animated move.
            frames.count = 0
            ShowSheetAction(SheetOwner(thumb, false, tween(1000)), 20f).invoke(this)
            assertEquals(20f, thumb.value)
            // A 1000 ms tween at 16 ms per frame takes about 62 frames, which is safely over 50.
            assertTrue(frames.count > 50)
            // With no Animatable the action has nothing to move, so thumb stays at 20 from the
            // step before.
            ShowSheetAction(SheetOwner(null, false, tween(1000)), 30f).invoke(this)
            assertEquals(20f, thumb.value)
        }
    }
}
