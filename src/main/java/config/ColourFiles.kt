package config

import androidx.compose.material3.ColorScheme

/** The colour set the user picked, by name; null colours keep the theme's own. */
object ColourFiles {
    class ColourFile(val name: String, val colors: ColorScheme?)

    private var current = ColourFile("default", null)

    fun current(): ColourFile = current
}
