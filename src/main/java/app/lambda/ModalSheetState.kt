@file:OptIn(ExperimentalMaterial3Api::class)

package app.lambda

import app.anchored.AnchoredDraggableState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.animation.core.snap
import androidx.compose.foundation.MutatePriority

/**
 * State of a sheet composable.
 *
 * Contains states relating to its swipe position as well as animations between state values.
 *
 * @param skipPartiallyExpanded Whether the partially expanded state is skipped. If true, it may not
 *   be the initial value and [partialExpand] may not be called.
 * @param initialValue The initial value of the state.
 * @param confirmValueChange Callback invoked to confirm or veto a pending state change.
 */
class ModalSheetState(
    @JvmField val skipPartiallyExpanded: Boolean,
    anchorOffset: () -> Float,
    velocityThreshold: () -> Float,
    initialValue: SheetValue,
    @JvmField val confirmValueChange: (SheetValue) -> Boolean
) {
    /**
     * Fails with IllegalArgumentException only when the partially expanded state is skipped and
     * also chosen as the start. Every other combination passes.
     */
    init {
        require(!skipPartiallyExpanded || initialValue != SheetValue.PartiallyExpanded) {
            "The initial value must not be set to PartiallyExpanded if" +
                " skipPartiallyExpanded is set to true."
        }
    }

    @JvmField
    var animationSpec: AnimationSpec<Float> = SheetDefaults.defaultAnimationState

    /**
     * The drag state gets the same confirmValueChange, so drags and the methods below are vetoed
     * by one callback. It is declared before expandSpec and collapseSpec, so they are not yet
     * assigned while this initialiser runs.
     */
    @JvmField
    val anchoredDraggableState: AnchoredDraggableState<SheetValue> = AnchoredDraggableState(
        initialValue,
        OffsetLambda(anchorOffset, 5),
        velocityThreshold,
        SheetStateLambda(this, 2),
        confirmValueChange
    )

    @JvmField
    var expandSpec: AnimationSpec<Float> = snap()

    @JvmField
    var collapseSpec: AnimationSpec<Float> = snap()

    /** Whether the sheet is visible. */
    fun isVisible(): Boolean = anchoredDraggableState.currentValue != SheetValue.Hidden

    /**
     * Fully expand the sheet with animation and suspend until the animation ends, if the change
     * to the expanded state is confirmed.
     */
    suspend fun expand() {
        // Confirmation comes before any animation. On a veto the sheet stays put and the call
        // returns without suspending.
        val target = SheetValue.Expanded
        if (confirmValueChange(target)) {
            animateTo(target, expandSpec)
        }
    }

    /** Hide the sheet with animation, if the change to the hidden state is confirmed. */
    suspend fun hide() {
        // Hiding uses collapseSpec, not expandSpec.
        val target = SheetValue.Hidden
        if (confirmValueChange(target)) {
            animateTo(target, collapseSpec)
        }
    }

    /** Animate the sheet to the partially expanded state, if that change is confirmed. */
    suspend fun partialExpand() {
        // Throws IllegalStateException before confirmValueChange is consulted, so the callback
        // never sees PartiallyExpanded while it is skipped.
        check(!skipPartiallyExpanded) {
            "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled." +
            " Set skipPartiallyExpanded to false to use this function."
        }
        val target = SheetValue.PartiallyExpanded
        if (confirmValueChange(target)) {
            animateTo(target, collapseSpec)
        }
    }

    /**
     * Show the sheet with animation: partially expanded if that anchor exists, otherwise
     * fully expanded.
     */
    suspend fun show() {
        val targetValue = when {
            // The target follows the anchors present now, not skipPartiallyExpanded. Showing uses
            // expandSpec even when the target is PartiallyExpanded.
            anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded) ->
                SheetValue.PartiallyExpanded
            else -> SheetValue.Expanded
        }
        if (confirmValueChange(targetValue)) {
            animateTo(targetValue, expandSpec)
        }
    }

    /** Animates to [targetValue], starting from the current offset of the sheet. */
    private suspend fun animateTo(
        targetValue: SheetValue,
        spec: AnimationSpec<Float>
    ) {
        // The offset is read once, before the drag starts, so the animation begins from wherever
        // the sheet currently sits, including mid-swipe.
        val offset = anchoredDraggableState.offset
        anchoredDraggableState.anchoredDrag(
            targetValue,
            MutatePriority.Default,
            AnimateToAction(this, offset, spec)
        )
    }
}
