// Stands in for R8's copy of compose-ui's internal DelegatableNode.requireLayoutNode (g).
package q1

import R0.r_2

object o_2 {
    fun g(node: r_2): L_2 = node.layoutNode ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
}
