package config

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.model.schema.SpecialEmbedSettings
import app.ui.theme.ThemeMode
import settings.FontOption
import settings.TapGesture

/** Appearance settings the root screen reads. */
object SettingsStore {
    /** "Light", "Dark" or "System". */
    val theme = mutableStateOf("System")
    val useDynamicColors = mutableStateOf(false)
    /** The theme picked on the theme screen; its task maps it onto theme and useDynamicColors. */
    val themeMode = mutableStateOf(ThemeMode.Default)
    /** The font set picked on the theme screen. */
    val font = mutableStateOf(FontOption.Default)
    /** Colours the user picked, by name, as ARGB. */
    val colours = mutableStateMapOf<String, Int>()
    /** Which links play embedded, as the embed settings saved them. */
    val embeds = mutableStateOf(SpecialEmbedSettings())
    /** The message gesture the message list acts on. */
    val tapGesture = mutableStateOf(TapGesture.DoubleTap)
    /** Raised while a logout runs. */
    val logoutInProgress = mutableStateOf(false)

    @Composable
    fun darkTheme(): Boolean = when (theme.value) {
        "Light" -> false
        "Dark" -> true
        else -> isSystemInDarkTheme()
    }

    fun dynamicColors(): Boolean = useDynamicColors.value
}
