// Stands in for material3's internal AnchoredDraggableState (a sheet's drag state, built with its threshold and spec providers): hands on to foundation's public AnchoredDraggableState.
package app.anchored

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import kotlin.math.abs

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
    val targetValue: T get() = state.targetValue

    fun requireOffset(): Float = state.requireOffset()

    fun updateAnchors(newAnchors: DraggableAnchors<T>) = state.updateAnchors(newAnchors)

    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority,
        block: suspend (AnchoredDragScope, DraggableAnchors<T>, T) -> Unit
    ) = state.anchoredDrag(targetValue, dragPriority) { anchors, target -> block(this, anchors, target) }

    /** Animates to the next anchor when [velocity] or the distance dragged passes its threshold, else back. */
    suspend fun settle(velocity: Float) {
        val offset = state.requireOffset()
        val current = state.settledValue
        val from = anchors.positionOf(current)
        var target = current
        if (from != offset && !from.isNaN()) {
            val upwards = from < offset
            val next = anchors.closestAnchor(offset, upwards)!!
            val fast = if (upwards) velocity >= velocityThreshold() else velocity <= -velocityThreshold()
            val far = abs(offset - from) >= abs(positionalThreshold(abs(anchors.positionOf(next) - from)))
            if ((fast || far) && confirmValueChange(next)) target = next
        }
        // Unlike material3's own settle, which starts this animation at the given velocity, here
        // velocity only helps choose the target and animateTo is handed just the spec.
        state.animateTo(target, animationSpec())
    }
}
