// R8's name for ui-geometry's Size (built from its packed value); f() on a Rect = its packed topLeft.
package X0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias e_2 = Size

fun Rect.f(): Long = topLeft.packedValue
