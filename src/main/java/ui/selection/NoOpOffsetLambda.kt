package ui.selection

import androidx.compose.ui.geometry.Offset

/**
 * A callback that takes an offset and does nothing with it.
 */
object NoOpOffsetLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Offset).packedValue
    }
}
