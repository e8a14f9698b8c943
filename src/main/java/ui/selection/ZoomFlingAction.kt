package ui.selection

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.splineBasedDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation

/**
 * The fling that follows a released pan: the zoom's content keeps moving with the release velocity (packed) and
 * slows down by the platform's decay for the density, as far as the bounds let it.
 */
class ZoomFlingAction(
    private val selection: ZoomSelection,
    private val velocity: Long,
    private val density: Density,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val start = Offset(velocity)
        var previous = Offset.Zero
        AnimationState(Offset.VectorConverter, Offset.Zero, AnimationVector(start.x, start.y))
            .animateDecay(splineBasedDecay(density)) {
                selection.panBy(value - previous)
                previous = value
            }
    }
}
