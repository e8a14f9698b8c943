package sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Tagged colours; [fill] fills the draw area with one of them. */
class TaggedColors(val tags: List<Color>) {
    fun fill(tag: Color, scope: DrawScope) {
        scope.drawRect(tag)
    }
}
