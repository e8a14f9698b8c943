package ui.selection

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.ScaleFactor
import kotlin.math.min

/**
 * The state of a zoomable content: the viewport's size (set from the layout), the current zoom and the mutex that
 * gestures and animations take turns on. The content fills the viewport.
 */
class ZoomState(private val minScale: Float = 1f, private val maxScale: Float = 4f) {
    val size: MutableState<Size> = mutableStateOf(Size.Unspecified)
    val mutator = MutatorMutex()
    private val selection = ZoomSelection(this)

    /** The current zoom, or null while the viewport has no size yet. */
    fun currentSelection(): ZoomSelection? = if (size.value.isSpecified) selection else null

    fun viewportSize(): Size = size.value

    fun contentSize(): Size = size.value

    /** Places the content in the viewport: scaled to fit, centred. */
    fun boundsCalculator(): BoundsCalculator = BoundsCalculator { content, viewport ->
        val fit = min(viewport.width / content.width, viewport.height / content.height)
        val placed = Size(content.width * fit, content.height * fit)
        Rect(Offset((viewport.width - placed.width) / 2, (viewport.height - placed.height) / 2), placed)
    }

    /** True while the zoom is outside its range (a pinch went past it). */
    fun isActive(): Boolean = selection.scale !in minScale..maxScale

    /** Animates the zoom back into its range, then keeps the content inside the viewport. */
    suspend fun reset() {
        mutator.mutate {
            animate(selection.scale, selection.scale.coerceIn(minScale, maxScale)) { value, _ -> selection.scale = value }
            selection.panBy(Offset.Zero)
        }
    }

    /** Keeps the content's top-left corner, given in viewport pixels at the current scale, where the content covers the viewport. */
    internal fun coerce(topLeft: Offset, bounds: Rect, scale: Float): Offset {
        val viewport = viewportSize()
        fun axis(value: Float, content: Float, view: Float) =
            if (content >= view) value.coerceIn(view - content, 0f) else (view - content) / 2
        return Offset(axis(topLeft.x, bounds.width * scale, viewport.width), axis(topLeft.y, bounds.height * scale, viewport.height))
    }
}

/** Where the content lies in the viewport, unscaled, for a content and viewport size. */
fun interface BoundsCalculator {
    fun calculate(contentSize: Size, viewportSize: Size): Rect
}

/** A zoom's transform: its scale. */
class ZoomTransform(private val scale: ScaleFactor) {
    fun scale(): ScaleFactor = scale
}

/**
 * The current zoom of a [ZoomState]: the scale and the offset, in content pixels, of the viewport's top-left
 * corner (the content is drawn scaled by the scale, then moved by minus the offset times the scale).
 */
class ZoomSelection internal constructor(private val state: ZoomState) {
    internal var scale by mutableFloatStateOf(1f)
    var offset by mutableStateOf(Offset.Zero)
        private set

    val transform: ZoomTransform get() = ZoomTransform(ScaleFactor(scale, scale))

    /** Sets the zoom, keeping the content inside the viewport. */
    fun zoomTo(scale: Float, offset: Offset) {
        this.scale = scale
        this.offset = offset
        panBy(Offset.Zero)
    }

    /** Moves the content by a delta in viewport pixels, as far as the bounds let it. */
    fun panBy(delta: Offset) {
        val bounds = state.boundsCalculator().calculate(state.contentSize(), state.viewportSize())
        val topLeft = (bounds.topLeft - offset) * scale + delta
        offset = bounds.topLeft - state.coerce(topLeft, bounds, scale) / scale
    }
}
