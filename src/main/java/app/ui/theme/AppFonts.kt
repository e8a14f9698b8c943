package app.ui.theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font families. */
object AppFonts {
    val accentFamily: FontFamily = FontFamily.SansSerif
}
