package sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Tagged colours; [writeNode] fills the draw area with one of them. */
class SheetOffsetProvider(val tags: List<Color>) {
    fun writeNode(tag: Color, scope: DrawScope) {
        scope.drawRect(tag)
    }
}
