/*
 * Runs owner's layout pass inside a placement scope, passing the measurables and the map that
 * receives their placeables. The casts are unchecked, so elements of the wrong type only fail once
 * performLayout uses them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.callbacks

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import kotlin.jvm.internal.Lambda

/**
 * Applies [owner]'s constraints to the given layout scope.
 */
class ScopeLambda(@JvmField val owner: Measurer2, @JvmField val items: List<Any?>, @JvmField val sink: LinkedHashMap<Any?, Any?>, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? { val scope = p1 as Placeable.PlacementScope; @Suppress("UNCHECKED_CAST") with(owner) { scope.performLayout(items as List<Measurable>, sink as Map<Measurable, Placeable>) }; return Unit }
}
