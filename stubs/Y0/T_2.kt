// R8's SolidColor constructor, taking the colour as its packed Long.
package Y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun T_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
