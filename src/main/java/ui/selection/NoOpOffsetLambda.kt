package ui.selection

import X0.a

/**
 * Callback sin efecto que recibe un offset.
 */
object NoOpOffsetLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as X0.b_2).a
    }
}
