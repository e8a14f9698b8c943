package app.profile

import app.ui.theme.ThemeMode
import config.SettingsStore
import kotlinx.coroutines.CoroutineScope

/** Applies a picked theme to the settings the root screen's theme reads. */
class ThemeApplyTask(val theme: ThemeMode) {
    operator fun invoke(scope: CoroutineScope) {
        SettingsStore.theme.value = when (theme) {
            ThemeMode.Light -> "Light"
            ThemeMode.Amoled -> "Dark"
            else -> "System"
        }
        SettingsStore.useDynamicColors.value = theme == ThemeMode.M3Dynamic
    }
}
