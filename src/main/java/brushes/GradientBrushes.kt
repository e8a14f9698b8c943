package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientBrushes {
    /** A left-to-right gradient through [colors] over [width]. */
    fun createBrush(colors: List<*>, width: Float): Brush =
        Brush.horizontalGradient(colors.map { it as Color }, 0f, width)
}
