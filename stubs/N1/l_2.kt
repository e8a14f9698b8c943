// R8's name for ui-unit's IntSize: a = its packed value.
package N1

import androidx.compose.ui.unit.IntSize

typealias l_2 = IntSize

val IntSize.a: Long get() = packedValue
