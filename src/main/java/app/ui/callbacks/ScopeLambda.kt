package app.ui.callbacks

import constraints.ConstraintBuilder
import layout.LayoutScope
import kotlin.jvm.internal.Lambda

/**
 * Applies [owner]'s constraints to the given layout scope.
 */
class ScopeLambda(@JvmField val owner: ConstraintBuilder, @JvmField val items: List<Any?>, @JvmField val sink: LinkedHashMap<Any?, Any?>, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * caseId is not read here. Every call forwards the same items and sink to owner.
     */
    override fun invoke(p1: Any?): Any? { val scope = p1 as LayoutScope; owner.applyTo(scope, items, sink); return Unit }
}
