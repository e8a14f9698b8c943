package blur

import androidx.compose.ui.graphics.layer.GraphicsLayer

/** How a blurred area looks. */
class BlurStyle(val radius: Float)

/** Depth of a blurred area: below 0 it sits behind the content and isn't blurred. */
class BlurDepth(private val value: Float) {
    fun level() = value
}

class BlurArea(val depth: BlurDepth)

class BlurNode(val style: BlurStyle?)

/** A blur node that draws its content from a scaled-down layer. */
class ScaledBlurNode(val contentLayer: GraphicsLayer)
