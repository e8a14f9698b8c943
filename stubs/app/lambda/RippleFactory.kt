// The renamer's name for material3's ripple(bounded, radius, color), in R8's argument order (radius, defaults
// mask, color, bounded); bits 0, 1 and 2 of the mask leave bounded, radius and color at their defaults.
package app.lambda

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object RippleFactory {
    fun create(radius: Float, defaults: Int, color: Long, bounded: Boolean): IndicationNodeFactory = ripple(
        bounded = bounded || defaults and 1 != 0,
        radius = if (defaults and 2 != 0) Dp.Unspecified else radius.dp,
        color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
    )
}
