package drawcache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import graphics.LayerHandle

/**
 * The draw cache as the effect nodes use it: [params] gives the size packed as two float bits
 * (width high, height low) and the layout direction; [layerContextProvider] hands out the
 * graphics context layers are made from.
 */
class CacheScope(val cache: CacheDrawScope, val layerContextProvider: (() -> Any?)?) : Density by cache {
    val params = Params()

    inner class Params {
        fun size(): Long = (cache.size.width.toRawBits().toLong() shl 32) or (cache.size.height.toRawBits().toLong() and 0xffffffffL)
        val layoutDirection get() = cache.layoutDirection
    }

    fun onDrawWithContent(block: ContentDrawScope.() -> Unit) = cache.onDrawWithContent(block)

    companion object {
        /** Records [block] into [layer] at the packed int [size]. */
        fun record(scope: CacheScope, layer: LayerHandle, size: Long, block: ContentDrawScope.() -> Unit, flags: Int) {
            with(scope.cache) { layer.layer.record(size = IntSize((size shr 32).toInt(), size.toInt()), block = block) }
        }
    }
}
