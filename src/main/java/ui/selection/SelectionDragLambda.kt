/*
 * Serves two roles chosen by kind. It either records a measured layout size in the zoom state, or
 * decides whether a drag would still move the current selection once pan bounds are applied, by
 * comparing what is left on the drag's dominant axis against 1.
 */
package ui.selection

import app.ui.chat.F4_2
import app.ui.chat.d6_2
import app.ui.chat.g0_2
import kotlin.math.abs
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import X0.h

/**
 * [kind]=0 stores the size it receives in [ZoomState.size]; [kind]=1 tells whether the
 * drag left over once the bounds are applied reaches 1 on its main axis.
 */
class SelectionDragLambda(private val state: ZoomState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The packed IntSize is turned into a Size by d6_2.i and written to the state, and the
        // lambda then returns Unit.
        0 -> { state.size.value = Size(d6_2.i((p1 as IntSize).packedValue)); Unit }
        else -> {
            val drag = (p1 as Offset).packedValue
            // With no current selection there is nothing to pan, so the result is false.
            state.currentSelection()?.let { selection ->
                val transform = selection.transform
                val scaledDrag = F4_2.a(drag, transform.scale())
                val start = Offset.h(selection.offset, scaledDrag)
                // Bounds are recomputed on every call from the current content and viewport sizes,
                // so they follow any resize.
                val bounds = state.boundsCalculator().calculate(state.contentSize(), state.viewportSize())
                val maxOffset = F4_2.f(bounds.topLeft.packedValue, transform.scale())
                val delta = Offset.h(
                    scaledDrag,
                    Offset.h(
                        g0_2.a(
                            start,
                            transform.scale() * -1.0f,
                            maxOffset,
                            PanBoundsLambda(state, bounds, selection, 0)
                        ),
                        start
                    )
                )
                // The axis is picked from the scaled drag, not from delta: a scaled drag of (3,
                // -5) has |3| < |5|, so delta's y is used, and equal magnitudes also pick y.
                val main = if (abs(Offset(scaledDrag).x) > abs(Offset(scaledDrag).y)) Offset(delta).x else Offset(delta).y
                // A leftover of 0.6 on that axis gives false, and one of 1.0 gives true.
                abs(main) >= 1.0f
            } ?: false
        }
    }
}
