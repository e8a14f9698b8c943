// R8's holder of material3's internal LocalShapes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.material3.LocalShapes

object c6_2 {
    @JvmField val a = LocalShapes
}
