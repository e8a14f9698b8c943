// R8's names for compose-ui's Placeable.PlacementScope: b() = density; the holder's m = placeWithLayer with its
// defaults mask (zIndex left at 0).
package o1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

fun Placeable.PlacementScope.b(): Float = density

object d0_2 {
    fun m(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: GraphicsLayerScope.() -> Unit, defaults: Int) =
        with(scope) { placeable.placeWithLayer(x, y, layerBlock = layerBlock) }
}
