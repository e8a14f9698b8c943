// Stands in for R8's copy of compose-ui's Modifier.Node internals read by the focus walk (kindSet, aggregateChildKindSet, parent, isAttached, owning layout node).
package R0

open class r_2 {
    /** kindSet */
    var w = 0
    /** aggregateChildKindSet */
    var x = 0
    /** parent */
    var y: r_2? = null
    /** isAttached */
    var Z_3 = false
    var layoutNode: q1.L_2? = null
}
