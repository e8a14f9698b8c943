// Stands in for material3's internal AnchoredDraggableState (a sheet's drag state, built with its threshold and spec providers): hands on to foundation's public AnchoredDraggableState.
package app.anchored

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors

class AnchoredDraggableState<T>(
    initialValue: T,
    @JvmField val positionalThreshold: (Float) -> Float,
    @JvmField val velocityThreshold: () -> Float,
    @JvmField val animationSpec: () -> AnimationSpec<Float>,
    @JvmField val confirmValueChange: (T) -> Boolean
) {
    private val state = androidx.compose.foundation.gestures.AnchoredDraggableState(initialValue, confirmValueChange)

    val currentValue: T get() = state.currentValue
    val offset: Float get() = state.offset
    val lastVelocity: Float get() = state.lastVelocity
    val anchors: DraggableAnchors<T> get() = state.anchors

    fun updateAnchors(newAnchors: DraggableAnchors<T>) = state.updateAnchors(newAnchors)

    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority,
        block: suspend (AnchoredDragScope, DraggableAnchors<T>, T) -> Unit
    ) = state.anchoredDrag(targetValue, dragPriority) { anchors, target -> block(this, anchors, target) }
}
