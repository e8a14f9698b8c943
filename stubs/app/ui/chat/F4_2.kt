// R8's holder of the zoomable content's Offset-by-ScaleFactor operators, on packed Offsets: a = div, f = times.
package app.ui.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ScaleFactor

object F4_2 {
    fun a(offset: Long, scale: ScaleFactor): Long = Offset(offset).let { Offset(it.x / scale.scaleX, it.y / scale.scaleY) }.packedValue
    fun f(offset: Long, scale: ScaleFactor): Long = Offset(offset).let { Offset(it.x * scale.scaleX, it.y * scale.scaleY) }.packedValue
}
