// R8's holder of ui-unit's IntSize.toSize, on packed values (width in the high half): i(size) = the Size.
package app.ui.chat

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object d6_2 {
    fun i(size: Long): Long = IntSize((size shr 32).toInt(), size.toInt()).toSize().packedValue
}
