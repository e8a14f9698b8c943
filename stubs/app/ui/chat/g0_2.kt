// R8's outlined helper of the zoomable content: a(offset, zoom, translate, block) runs block on the offset moved
// into viewport space (times zoom, plus translate) and maps the result back; offsets packed.
package app.ui.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ScaleFactor

object g0_2 {
    fun a(offset: Long, zoom: ScaleFactor, translate: Long, block: (Offset) -> Offset): Long {
        val shift = Offset(translate)
        val back = block(Offset(F4_2.f(offset, zoom)) + shift) - shift
        return F4_2.a(back.packedValue, zoom)
    }
}
