// R8's name for material3's Shapes: c = medium.
package A0

import androidx.compose.material3.Shapes

typealias a6_2 = Shapes

val Shapes.c get() = medium
