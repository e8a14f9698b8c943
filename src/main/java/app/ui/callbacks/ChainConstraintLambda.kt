package app.ui.callbacks

import anchors.Anchors
import constraints.ConstrainScope
import constraints.ConstraintReference
import io.sentry.internal.debugmeta.c_2

/**
 * Constraint blocks that place an element relative to [refs].
 */
class ChainConstraintLambda(@JvmField val refs: ConstraintReference, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope
        // Cases 0 and 2 place the element below refs; all others place it above. Case 1 and cases
        // 4, 6, 8 make identical calls; so do cases 3, 5, 7 and any other id.
        return when (caseId) {
            0 -> { c_2.p(scope.top, refs.bottom, 0.0f, 6); Anchors.link(scope.end, scope.parent.end); Unit }
            1 -> { c_2.p(scope.bottom, refs.top, 8.0f, 4); Anchors.link(scope.start, refs.start); Unit }
            2 -> { c_2.p(scope.top, refs.bottom, 8.0f, 4); Anchors.link(scope.end, scope.parent.end); Unit }
            3, 5, 7 -> { c_2.p(scope.bottom, refs.top, 0.0f, 6); Anchors.link(scope.start, refs.start); Unit }
            4, 6, 8 -> { c_2.p(scope.bottom, refs.top, 8.0f, 4); Anchors.link(scope.start, refs.start); Unit }
            else -> { c_2.p(scope.bottom, refs.top, 0.0f, 6); Anchors.link(scope.start, refs.start); Unit }
        }
    }
}
