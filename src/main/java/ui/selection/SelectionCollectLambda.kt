/*
 * Hands the pointer scope of a pointer input block to d0.k2_2.f along with an offset callback that
 * does nothing, a null slot, a press handler bound to the zoom state, and a handler built from
 * onClick and lastTap.
 */
package ui.selection

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap detection on [ZoomState] inside the pointer input block.
 */
class SelectionCollectLambda(
    private val state: ZoomState,
    private val onClick: MutableState<Any?>,
    private val lastTap: MutableState<Any?>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // The cast only retypes the kind-0 lambda, which on a press mutates the state at
        // user-input priority.
        @Suppress("UNCHECKED_CAST")
        d0.k2_2.f(
            scope,
            NoOpOffsetLambda,
            null,
            SelectionSuspendLambda(0, state) as suspend PressGestureScope.(Offset) -> Unit,
            D7.c_2(4, onClick, lastTap)
        )
    }
}
