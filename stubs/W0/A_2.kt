// Stands in for R8's copy of compose-ui's internal FocusTargetNode (c = node, f1 = focusState, g1 = invalidateFocus).
package W0

import R0.r_2

open class A_2(private var state: w_2, private val onInvalidate: () -> w_2 = { state }) : r_2() {
    val c: r_2 get() = this

    fun f1(): w_2 = state

    fun g1() {
        state = onInvalidate()
    }
}
