// R8's name for compose-ui's PointerInputChange: g = previousPosition, c = position (packed Offsets).
package k1

import androidx.compose.ui.input.pointer.PointerInputChange

typealias u_2 = PointerInputChange

val PointerInputChange.g: Long get() = previousPosition.packedValue
val PointerInputChange.c: Long get() = position.packedValue
