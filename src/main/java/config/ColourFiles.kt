package config

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The colour set the user picked, by name; null colours keep the theme's own. */
object ColourFiles {
    class ColourFile(val name: String, val colors: ColorScheme?)

    /**
     * The colours the picker saved ([SettingsStore.colours], keyed by a scheme role: "primary", "surface" ...) over
     * the light or dark scheme; none saved keeps the theme's own.
     */
    fun current(): ColourFile {
        val saved = SettingsStore.colours.toMap()
        if (saved.isEmpty()) return ColourFile("default", null)
        val base = if (SettingsStore.theme.value == "Dark") darkColorScheme() else lightColorScheme()
        return ColourFile("picked", saved.entries.fold(base) { scheme, (role, argb) -> scheme.with(role, Color(argb)) })
    }

    private fun ColorScheme.with(role: String, color: Color): ColorScheme = when (role) {
        "primary" -> copy(primary = color)
        "onPrimary" -> copy(onPrimary = color)
        "secondary" -> copy(secondary = color)
        "onSecondary" -> copy(onSecondary = color)
        "tertiary" -> copy(tertiary = color)
        "background" -> copy(background = color)
        "onBackground" -> copy(onBackground = color)
        "surface" -> copy(surface = color)
        "onSurface" -> copy(onSurface = color)
        "error" -> copy(error = color)
        else -> this
    }
}
