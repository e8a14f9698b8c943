// Stands in for material3 Surface's private surfaceColorAtElevation and Modifier.surface; rebuilt on the public ColorScheme, graphicsLayer, border, background and clip.
package app.lambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

object SurfaceStyles {
    /** The container colour: the surface colour gets the tonal tint of [elevation] dp; other colours stay. */
    @OptIn(InternalComposeApi::class)
    fun containerColor(color: Long, elevation: Float, composer: Composer): Long {
        val scheme = MaterialColors.scheme(composer)
        val tonal = composer.consume(LocalTonalElevationEnabled)
        return if (Color(color.toULong()) == scheme.surface && tonal) {
            scheme.surfaceColorAtElevation(elevation.dp).value.toLong()
        } else color
    }

    fun surface(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, shadowPx: Float): Modifier =
        modifier.graphicsLayer(shadowElevation = shadowPx, shape = shape, clip = false)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(Color(color.toULong()), shape)
            .clip(shape)
}
