// R8's name for compose-ui's Alignment.Horizontal: a(size, space, layoutDirection) = align.
package R0

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

typealias d_2 = Alignment.Horizontal

fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = align(size, space, layoutDirection)
