// The renamer's holder of compose ui-text's TextStyle.copy in the shape the decompiled Java calls it (the real
// copy's compiled name holds value-class mangling Java can't spell): copies in the font family.
package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object TextAppearance {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(style: TextStyle, fontFamily: FontFamily?, unused: Long, unusedObject: Any?, defaults: Int): TextStyle =
        style.copy(fontFamily = fontFamily)
}
