@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.Shapes
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import graphics.LayerHandle
import tokens.ShapeKey

/** Node of the scale-and-fade layer effect (TaggedLambda tag 2 builds its draw cache). */
class LayerEffectNode(val alignment: PackedAlignment, val minScale: Float, val alphaProgress: EffectProgress, val scaleProgress: EffectProgress) : Modifier.Node()

/** An effect's animated progress from 0 to 1. */
class EffectProgress(val animatable: Animatable<Float, AnimationVector1D>) {
    fun currentValue(): Float = animatable.value
    fun animatedValue(): Float = animatable.value
}

/** An [Alignment] on sizes and offsets packed as two ints (width or x in the high 32 bits). */
class PackedAlignment(val alignment: Alignment) {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val offset = alignment.align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)
    }
}

/** Draws the content moved by [offset] on both axes, into the padded layer. */
class RecordLambda(val offset: Float) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.translate(offset, offset) { scope.drawContent() }
}

/** Draws the recorded layer in place of the content. */
class DrawLambda(val layer: LayerHandle, val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.drawLayer(layer.layer)
}

object Elevations {
    /** Shadow of a raised clipped layer, in dp. */
    const val shadowElevation = 6.0f
}

/** Node that fades the bottom [edgeSize] of its content out, inside its [shape] (the theme's surface shape when null). */
class EdgeFadeNode(val edgeSize: State<Dp>, val shape: Shape?) : Modifier.Node(), CompositionLocalConsumerModifierNode

/** Outline of a shape for a size packed as two float bits. */
internal fun Shape.createOutline(size: Long, layoutDirection: LayoutDirection, density: Density) =
    createOutline(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)

/** The theme's shapes by role (material3 keeps the local and the token lookup internal). */
object ShapeTokens {
    val LocalShapes get() = androidx.compose.material3.LocalShapes

    fun fromKey(shapes: Shapes, key: ShapeKey): Shape = when (key) {
        ShapeKey.SURFACE -> shapes.medium
    }
}

/** Draws the content, then fades it out towards the bottom inside [mask]. */
class ClipDrawLambda(val kind: Int, val mask: Path, val node: EdgeFadeNode) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val bounds = mask.getBounds()
        scope.drawPath(mask, Brush.verticalGradient(listOf(Color.Transparent, Color.Black), bounds.top, bounds.bottom), blendMode = BlendMode.DstOut)
    }
}
