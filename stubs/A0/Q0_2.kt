// R8's holder of material3's LocalContentColor.
package A0

import androidx.compose.material3.LocalContentColor

object Q0_2 {
    @JvmField val a = LocalContentColor
}
