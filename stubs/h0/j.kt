// R8's holder of foundation-layout's Arrangement: a = Start, c = Top, e = Center, g(space) = spacedBy(space.dp).
package h0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object j {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
