/*
 * Holds the theme screen state and applies a picked theme mode through SettingsStore and
 * ThemeApplyTask.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import config.SettingsStore
import app.ui.theme.ThemeMode

class ThemeViewModel(val context: Context) : ViewModel() {
    val isLoading = mutableStateOf(false)
    val selectedTheme = mutableStateOf<Int?>(null)
    val themeName = mutableStateOf<String?>(null)
    val isDarkMode = mutableStateOf(false)

    /**
     * The mode is stored in SettingsStore before ThemeApplyTask starts. The task runs in
     * viewModelScope, so it is cancelled if the view model is cleared.
     */
    fun setTheme(theme: ThemeMode) {
        SettingsStore.themeMode.value = theme
        viewModelScope.launch { ThemeApplyTask(theme)(this) }
    }

    /**
     * This only updates local state and does not write to SettingsStore.
     */
    fun setDarkMode(value: Boolean) {
        isDarkMode.value = value
    }
}
