/*
 * Positions a layout element relative to a reference element inside a ConstraintLayout scope, with
 * caseId choosing the anchoring: either below the reference and flush with the parent's end, or
 * above it and aligned to its start, with or without an 8dp gap.
 */
package app.ui.callbacks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint blocks that place an element relative to [refs].
 */
class ChainConstraintLambda(@JvmField val refs: ConstrainedLayoutReference, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope
        return when (caseId) {
            0 -> { scope.top.linkTo(refs.bottom); scope.end.linkTo(scope.parent.end); Unit }
            1 -> { scope.bottom.linkTo(refs.top, 8.0f.dp); scope.start.linkTo(refs.start); Unit }
            2 -> { scope.top.linkTo(refs.bottom, 8.0f.dp); scope.end.linkTo(scope.parent.end); Unit }
            // Any caseId not listed falls into the same no-gap placement through the else branch.
            // For example, caseId 6 instead puts the element's bottom 8dp above the reference's
            // top, with matching start edges.
            3, 5, 7 -> { scope.bottom.linkTo(refs.top); scope.start.linkTo(refs.start); Unit }
            4, 6, 8 -> { scope.bottom.linkTo(refs.top, 8.0f.dp); scope.start.linkTo(refs.start); Unit }
            else -> { scope.bottom.linkTo(refs.top); scope.start.linkTo(refs.start); Unit }
        }
    }
}
