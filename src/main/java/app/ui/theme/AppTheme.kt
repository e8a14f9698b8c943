@file:JvmName("ThemeComposables")

package app.ui.theme

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.lambda.ViewActionFunction
import appearance.AppearanceConfig
import config.SettingsStore
import settings.FontOption

/** The root screen's theme: the mode and font the theme screen saved (appTheme), over the picked colours. */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColors: Boolean, appColors: ColorScheme?, content: @Composable () -> Unit) =
    appTheme(SettingsStore.themeMode.value, SettingsStore.font.value, AppearanceConfig(appColors), content)

/** The picked colours when there are any, else dynamic, dark or light ones, in [typography]. */
@Composable
private fun ColourTheme(darkTheme: Boolean, dynamicColors: Boolean, appColors: ColorScheme?, typography: Typography, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val colorScheme = when {
        appColors != null -> appColors
        dynamicColors && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    // A transparent status bar whose icons are dark on a light theme (ViewActionFunction 1)
    val view = LocalView.current
    SideEffect { ViewActionFunction(view, darkTheme).invoke() }
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}

/** The app theme in a picked mode and font set; Default and None follow the stored dark setting. */
@Composable
fun appTheme(mode: ThemeMode = SettingsStore.themeMode.value, font: FontOption = SettingsStore.font.value, config: AppearanceConfig? = null, content: @Composable () -> Unit) {
    val typography = when (SwitchMaps.`$EnumSwitchMapping$0`[font.ordinal]) {
        1 -> ThemeDefaults.headlineStyles.typography
        2 -> ThemeDefaults.labelStyles.typography
        else -> Typography()
    }
    val systemDark = SettingsStore.darkTheme()
    when (SwitchMaps.`$EnumSwitchMapping$1`[mode.ordinal]) {
        1 -> ColourTheme(systemDark, SettingsStore.dynamicColors(), config?.colors, typography, content)
        2 -> ColourTheme(true, false, darkColorScheme(background = Color.Black, surface = Color.Black), typography, content)
        3 -> ColourTheme(false, false, config?.colors, typography, content)
        4 -> ColourTheme(systemDark, true, null, typography, content)
        else -> ColourTheme(systemDark, false, null, typography, content)
    }
}
