// Stands in for R8's copy of compose-ui's internal LayoutNode as the focus walk reads it: its node chain (D0: head e, tail d) and parent (G()).
package q1

import R0.r_2

class L_2(val D0: Nodes, private val parent: L_2?) {
    fun G(): L_2? = parent

    class Nodes(val e: r_2, val d: r_2)
}
