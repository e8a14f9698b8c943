package app.ui.callbacks

import anchors.Anchors
import constraints.ConstrainScope
import io.sentry.internal.debugmeta.c_2

/**
 * Constraint blocks that attach an element to its parent.
 */
class ConstraintLambda(@JvmField val caseId: Int) : Function1<Any?, Any?> {
    /**
     * The case is the only state, so one shared instance per case is enough.
     */
    companion object {
        @JvmField val TOP_ANCHOR = ConstraintLambda(0)
        @JvmField val BOTTOM_ANCHOR = ConstraintLambda(1)
        @JvmField val CENTER_ANCHOR = ConstraintLambda(2)
    }

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope
        // Cases 0 and 1 both pin the top edge and differ only in the horizontal side. The else
        // case pins the bottom edge.
        return when (caseId) {
            0 -> { c_2.p(scope.top, scope.parent.top, 0.0f, 6); Anchors.link(scope.start, scope.parent.start); Unit }
            1 -> { c_2.p(scope.top, scope.parent.top, 0.0f, 6); Anchors.link(scope.end, scope.parent.end); Unit }
            else -> { c_2.p(scope.bottom, scope.parent.bottom, 0.0f, 6); Anchors.link(scope.start, scope.parent.start); Unit }
        }
    }
}
