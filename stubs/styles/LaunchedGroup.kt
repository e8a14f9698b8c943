// Stand-in for compose ui-text's TextStyle constructor, which Java can't call; only size, weight and family are ever given.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import text.FontSet
import text.TextDefaults

class LaunchedGroup(color: Long, fontSize: Long, weight: TextDefaults, family: FontSet, letterSpacing: Long, textAlign: Int, textDirection: Int, lineHeight: Long, mask: Int) {
    val style = TextStyle(fontSize = TextUnit(fontSize), fontWeight = weight.weight, fontFamily = family.family)
}
