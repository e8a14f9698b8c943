package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** CSS hex form, "#rrggbb", with an alpha byte added when the colour is not opaque. */
fun Color.toHex(): String {
    val argb = toArgb()
    val rgb = "#%06x".format(argb and 0xFFFFFF)
    return if (alpha < 1f) rgb + "%02x".format(argb ushr 24) else rgb
}

/** The "r, g, b" triple CSS reads inside rgb() and rgba(). */
fun Color.toRgb(): String {
    val argb = toArgb()
    return "${argb shr 16 and 0xFF}, ${argb shr 8 and 0xFF}, ${argb and 0xFF}"
}
