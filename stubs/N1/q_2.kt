// R8's name for ui-unit's Velocity: a = its x and y packed as an Offset's are.
package N1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

typealias q_2 = Velocity

val Velocity.a: Long get() = Offset(x, y).packedValue
