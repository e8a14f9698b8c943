// The renamer's name for boxing a packed Long into ui-graphics' Color.
package graphics

import androidx.compose.ui.graphics.Color

object ColorBox {
    fun wrap(value: Long): Color = Color(value.toULong())
}
