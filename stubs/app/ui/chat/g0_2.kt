// R8's outlined helper of the zoomable content: a(offset, zoom, translate, block) runs block on the offset moved
// into viewport space (times zoom, plus translate) and maps the result back; offsets packed.
package app.ui.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ScaleFactor

object g0_2 {
    fun a(offset: Long, zoom: ScaleFactor, translate: Long, block: (Offset) -> Offset): Long {
        val shift = Offset(translate)
        val moved = Offset(offset).let { Offset(it.x * zoom.scaleX, it.y * zoom.scaleY) } + shift
        val back = block(moved) - shift
        return Offset(back.x / zoom.scaleX, back.y / zoom.scaleY).packedValue
    }
}
