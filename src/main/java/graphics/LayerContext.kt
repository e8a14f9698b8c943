/*
 * Wraps Compose graphics layers for callers that pass geometry as packed longs. A LayerContext
 * creates layers from its GraphicsContext. Each LayerHandle reads its layer's size and sets the
 * layer's position, alpha, pivot and scale. Small helpers build paths and combine them.
 */
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntOffset

/** Makes the graphics layers an effect draws into. */
class LayerContext(val context: GraphicsContext) {
    fun createLayer() = LayerHandle(context.createGraphicsLayer())
}

/** A graphics layer with its position, size and pivot as packed longs (x or width in the high 32 bits). */
class LayerHandle(val layer: GraphicsLayer) {
    var topLeft: Long = 0L
    val impl get() = this
    /**
     * A 100 by 50 layer packs to (100 shl 32) or 50; the mask keeps the height in the low half.
     */
    val size: Long get() = (layer.size.width.toLong() shl 32) or (layer.size.height.toLong() and 0xffffffffL)

    fun setPosition(size: Long, x: Int, y: Int) { layer.topLeft = IntOffset(x, y) }
    fun setAlpha(alpha: Float) { layer.alpha = alpha }
    /**
     * Unlike size, the pivot arrives packed as two float bit patterns, so each half is read back
     * with Float.fromBits.
     */
    fun setPivotOffset(offset: Long) { layer.pivotOffset = Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())) }
    fun scaleX() = layer.scaleX
    fun setScaleX(scale: Float) { layer.scaleX = scale }
    fun scaleY() = layer.scaleY
    fun setScaleY(scale: Float) { layer.scaleY = scale }
}

object DrawPaths {
    fun create(): Path = Path()
}

object PathOps {
    fun addRect(path: Path, rect: androidx.compose.ui.geometry.Rect) = path.addRect(rect)
    fun addRoundRect(path: Path, roundRect: androidx.compose.ui.geometry.RoundRect) = path.addRoundRect(roundRect)
    fun addPath(path: Path, other: Path) = path.addPath(other)
}
