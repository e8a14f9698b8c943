package ui.selection

import androidx.compose.ui.geometry.Offset as b_2

/**
 * Callback sin efecto que recibe un offset.
 */
object NoOpOffsetLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as b_2).packedValue
    }
}
