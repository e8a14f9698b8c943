package app.profile

import org.robolectric.RuntimeEnvironment
import app.ChatApplication
import app.ui.theme.ThemeMode
import config.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThemeViewModelTest {
    @After
    fun reset() {
        SettingsStore.themeMode.value = ThemeMode.Default
        SettingsStore.theme.value = "System"
        SettingsStore.useDynamicColors.value = false
    }

    @Test
    fun pickingAThemeStoresItAndAppliesItToTheRootSettings() {
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        val vm = app.viewModels.getValue(ThemeViewModel::class.java).get() as ThemeViewModel
        vm.setTheme(ThemeMode.Amoled)
        assertEquals(ThemeMode.Amoled, SettingsStore.themeMode.value)
        ShadowLooper.idleMainLooper()
        assertEquals("Dark", SettingsStore.theme.value)
        vm.setTheme(ThemeMode.M3Dynamic)
        ShadowLooper.idleMainLooper()
        assertEquals("System", SettingsStore.theme.value)
        assertTrue(SettingsStore.useDynamicColors.value)
        vm.setDarkMode(true)
        assertTrue(vm.isDarkMode.value)
    }
}
