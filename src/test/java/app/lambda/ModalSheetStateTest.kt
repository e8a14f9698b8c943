/*
 * These tests check ModalSheetState's rule on its starting value, its show, expand and hide moves
 * between anchor offsets, and the cases where a confirm-value veto or a skipped partial state
 * leaves the sheet where it is. The suspending tests run inside runBlocking with a fake frame
 * clock, so every animation finishes in virtual 16 ms frames. A sheet's anchors must be installed
 * with updateAnchors before show, expand or hide is called, and sheet() does this in one place.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.lambda

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModalSheetStateTest {
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        // The first frame gets 16_000_000 ns, and each later frame gets 16 ms more than the one
        // before.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L + time).also { time += 16_000_000L }
    }

    /**
     * The confirm check accepts every value unless a test passes its own.
     */
    private fun sheet(skipPartial: Boolean, confirm: (SheetValue) -> Boolean = { true }) =
        ModalSheetState(skipPartial, { 56f }, { 125f }, SheetValue.Hidden, confirm).also {
            it.anchoredDraggableState.updateAnchors(DraggableAnchors {
                SheetValue.Hidden at 1000f
                // The partial anchor at 500 exists only when the sheet does not skip it, so a
                // sheet that skips it has just Hidden at 1000 and Expanded at 0.
                if (!skipPartial) SheetValue.PartiallyExpanded at 500f
                SheetValue.Expanded at 0f
            })
        }

    @Test
    fun partiallyExpandedCannotStartASheetThatSkipsIt() {
        // Starting at PartiallyExpanded while skipping the partial state fails the constructor's
        // argument check, and runCatching captures the exception.
        val failure = runCatching { ModalSheetState(true, { 0f }, { 0f }, SheetValue.PartiallyExpanded, { true }) }
        assertTrue(failure.exceptionOrNull() is IllegalArgumentException)
        // Only Hidden counts as not visible; a sheet that starts partly expanded is visible.
        assertFalse(ModalSheetState(false, { 0f }, { 0f }, SheetValue.Hidden, { true }).isVisible())
        assertTrue(ModalSheetState(false, { 0f }, { 0f }, SheetValue.PartiallyExpanded, { true }).isVisible())
    }

    @Test
    fun showExpandAndHideMoveTheSheetToTheirAnchors() = runBlocking(frames) {
        val state = sheet(false)
        state.show()
        // When a partial anchor exists, show stops there at 500 rather than expanding fully.
        assertEquals(SheetValue.PartiallyExpanded, state.anchoredDraggableState.currentValue)
        assertEquals(500f, state.anchoredDraggableState.offset, 0f)
        state.expand()
        assertEquals(0f, state.anchoredDraggableState.offset, 0f)
        state.hide()
        assertFalse(state.isVisible())
        assertEquals(1000f, state.anchoredDraggableState.offset, 0f)
    }

    @Test
    fun aVetoOrASkippedPartialStateKeepsTheSheetWhereItIs() = runBlocking(frames) {
        // The partial state is skipped, so show aims at Expanded, and the confirm check rejects
        // exactly that value.
        val state = sheet(true) { it != SheetValue.Expanded }
        state.show()
        assertEquals(SheetValue.Hidden, state.anchoredDraggableState.currentValue)
        // Asking a sheet that skips the partial state to partly expand fails with
        // IllegalStateException.
        assertTrue(runCatching { state.partialExpand() }.exceptionOrNull() is IllegalStateException)
        assertFalse(state.isVisible())
    }
}
