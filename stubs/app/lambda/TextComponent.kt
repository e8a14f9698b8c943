// Stands in for material3's Text(String, ...) in the shape the decompiled Java calls it: value
// arguments, then the composer, two changed masks and the default mask of the real function (whose
// compiled name Java can't spell). Hands the given arguments on to the real Text; localTextStyle is material3's
// LocalTextStyle.
package app.lambda

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

object TextComponent {
    @JvmField val localTextStyle = androidx.compose.material3.LocalTextStyle

    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Bits of the default mask by the real parameter's position: set means "not given".
        fun given(position: Int) = defaults and (1 shl position) == 0
        val content: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (given(1)) modifier ?: Modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                overflow = if (given(12)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                style = if (given(17) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [text] composed with the composer a runtime.ComposeScopeImpl holds. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: runtime.ComposeScopeImpl, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer.composer, changed, changed1, defaults,
    )

    private fun overflowOf(value: Int) = when (value) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
}
