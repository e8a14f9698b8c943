@file:OptIn(ExperimentalMaterial3Api::class)

package app.lambda

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

/** Drag block of a sheet animation: moves the sheet from [startOffset] to the anchor of the target with [spec]. */
class AnimateToAction(
    @JvmField val sheet: ModalSheetState,
    @JvmField val startOffset: Float,
    @JvmField val spec: AnimationSpec<Float>
) : suspend (AnchoredDragScope, DraggableAnchors<SheetValue>, SheetValue) -> Unit {
    override suspend fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<SheetValue>, target: SheetValue) {
        val targetOffset = anchors.positionOf(target)
        // A target without an anchor leaves the sheet where it is.
        if (!targetOffset.isNaN()) {
            val from = if (startOffset.isNaN()) 0f else startOffset
            animate(from, targetOffset, sheet.anchoredDraggableState.lastVelocity, spec) { value, velocity ->
                scope.dragTo(value, velocity)
            }
        }
    }
}
