// R8's holder of compose-ui's Alignment constants: k = CenterVertically, m = Start.
package R0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
}
