/*
 * Attaches a layout element to corners of its parent in a ConstraintLayout scope. The three shared
 * companion instances cover caseIds 0 to 2, and any other caseId behaves like 2 because it falls
 * into the else branch.
 */
package app.ui.callbacks

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks that attach an element to its parent.
 */
class ConstraintLambda(@JvmField val caseId: Int) : Function1<Any?, Any?> {
    companion object {
        /**
         * The instances hold no mutable state, so one object of each can be reused by every
         * caller.
         */
        @JvmField val TOP_START = ConstraintLambda(0)
        @JvmField val TOP_END = ConstraintLambda(1)
        @JvmField val BOTTOM_START = ConstraintLambda(2)
    }

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope
        return when (caseId) {
            0 -> { scope.top.linkTo(scope.parent.top); scope.start.linkTo(scope.parent.start); Unit }
            1 -> { scope.top.linkTo(scope.parent.top); scope.end.linkTo(scope.parent.end); Unit }
            else -> { scope.bottom.linkTo(scope.parent.bottom); scope.start.linkTo(scope.parent.start); Unit }
        }
    }
}
