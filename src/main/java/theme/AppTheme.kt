package theme

import androidx.compose.ui.graphics.Color
import config.ColourFiles
import config.SettingsStore

/** The theme's picked accent colour and switches, read outside composition. */
object AppTheme {
    val colors = Colors()

    class Colors {
        /** The picked colour set's primary colour as a packed Color value; a blue while the set keeps the theme's own. */
        fun accent(): Long = (ColourFiles.current().colors?.primary ?: Color(0xFF1E88E5)).value.toLong()
    }

    class Styles(val primary: Boolean, val secondary: Boolean)

    /** primary: dynamic colours are on; secondary: the dark theme is picked. */
    fun styles() = Styles(SettingsStore.dynamicColors(), SettingsStore.theme.value == "Dark")
}
