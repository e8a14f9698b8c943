package app.theme

import androidx.compose.runtime.mutableStateOf
import app.appearance.ThemeState

/** The theme the screens are drawn in; null until one is chosen. */
object ThemeHolder {
    val state = mutableStateOf<ThemeState?>(null)
}
