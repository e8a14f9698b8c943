// R8's name for ui-text's TextStyle, and its copy of TextStyle.copy that every caller passes "tnum" (tabular figures)
// as the font feature settings: R8 moved that constant argument into the copy (the defaults mask leaves bit 6,
// fontFeatureSettings, given), so b(style, ...) = style.copy(fontFeatureSettings = "tnum").
package B1

import androidx.compose.ui.text.TextStyle

typealias c0_2 = TextStyle

@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.b(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
    background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
): TextStyle = style.copy(fontFeatureSettings = "tnum")
