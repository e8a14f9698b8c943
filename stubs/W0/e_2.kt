// Stands in for R8's copy of compose-ui's FocusEventModifierNode (A0 = onFocusEvent).
package W0

interface e_2 {
    fun A0(state: w_2)
}
