package ui.selection

import app.ui.chat.F4_2
import app.ui.chat.d6_2
import app.ui.chat.g0_2
import o1.i0_2
import kotlin.math.abs
import N1.a
import X0.a
import X0.f
import X0.g
import X0.h
import o1.c

/**
 * [kind]=0 guarda el tamaño recibido en [SelectionState.size]; [kind]=1 indica si el
 * desplazamiento que queda tras aplicar los límites llega a 1 en su eje principal.
 */
class SelectionDragLambda(private val state: SelectionState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { state.size.value = X0.e_2(d6_2.i((p1 as N1.l_2).a)); Unit }
        else -> {
            val dragStart = (p1 as X0.b_2).a
            state.currentSelection()?.let { selection ->
                val transform = selection.transform
                val scaledDrag = F4_2.a(dragStart, transform.scale())
                val start = X0.b_2.h(selection.offset, scaledDrag)
                val measurement = state.boundsCalculator().calculate(state.contentSize(), state.viewportSize())
                val maxOffset = F4_2.f(measurement.f(), transform.scale())
                val delta = X0.b_2.h(
                    scaledDrag,
                    X0.b_2.h(
                        g0_2.a(
                            start,
                            i0_2.c(-1.0f, transform.scale()),
                            maxOffset,
                            PanBoundsLambda(state, measurement, selection, 0)
                        ),
                        start
                    )
                )
                // The axis with the larger drag magnitude decides which component of the clamped
                // delta is tested. For example, a drag of (5, -2) tests the x component.
                val main = if (abs(X0.b_2.f(scaledDrag)) > abs(X0.b_2.g(scaledDrag))) X0.b_2.f(delta) else X0.b_2.g(delta)
                // A remainder under one unit on that axis counts as no movement. Without a current
                // selection the result is false.
                abs(main) >= 1.0f
            } ?: false
        }
    }
}
