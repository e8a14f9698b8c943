// Stands in for R8's copy of compose-ui's internal FocusOwnerImpl as its owner-focus check reads it (c onClearFocusForOwner, f root focus node, l the active focus target).
package W0

class m_2(val c: () -> Unit, val f: A_2) {
    var l: A_2? = null
}
