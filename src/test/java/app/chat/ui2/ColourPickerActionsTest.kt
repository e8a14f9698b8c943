package app.chat.ui2

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import org.robolectric.RuntimeEnvironment
import config.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColourPickerActionsTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    // G2-J5
    @Test
    fun tabActionsWriteTabsAndFlags() {
        val tab = mutableStateOf<Any?>(ColorPickerTab.Sliders)
        SetTabStateAction(tab, 2).invoke()
        assertEquals(ColorPickerTab.Hex, tab.value)
        SetTabStateAction(tab, 1).invoke()
        assertEquals(ColorPickerTab.Palette, tab.value)
        val flag = mutableStateOf<Any?>(false)
        SetTabStateAction(flag, 3).invoke()
        assertEquals(true, flag.value)
        SetTabStateAction(flag, 5).invoke()
        assertEquals(false, flag.value)
        SetTabStateAction(flag, 30).invoke()
        assertEquals(true, flag.value)
    }

    // G2-J12
    @Test
    fun slidersSaveAndPaletteRestoresTheColour() {
        val holder = mutableStateOf<Any?>(Color(0xFF336699))
        ScopeLaunchAction(scope, SettingsStore, "accent", holder, 0).invoke()
        assertEquals(0xFF336699.toInt(), SettingsStore.colours["accent"])
        holder.value = Color.Red
        ScopeLaunchAction(scope, SettingsStore, "accent", holder, 1).invoke()
        assertEquals(Color(0xFF336699), holder.value)
    }

    // G2-J11
    @Test
    fun hexOutputCopiesAndHexInputPastesColours() {
        val context = RuntimeEnvironment.getApplication() as Context
        val clipboard = object : Clipboard {
            override val nativeClipboard: ClipboardManager = context.getSystemService(ClipboardManager::class.java)!!
            override suspend fun getClipEntry() = nativeClipboard.primaryClip?.let { ClipEntry(it) }
            override suspend fun setClipEntry(clipEntry: ClipEntry?) { nativeClipboard.setPrimaryClip(clipEntry!!.clipData) }
        }
        SettingsStore.colours.clear()
        SettingsStore.colours["accent"] = 0xFF00FF00.toInt()
        LaunchDialogAction(scope, context, SettingsStore, clipboard, 1).invoke()
        assertEquals("accent #FF00FF00", clipboard.nativeClipboard.primaryClip!!.getItemAt(0).text)
        SettingsStore.colours.clear()
        LaunchDialogAction(scope, context, SettingsStore, clipboard, 0).invoke()
        assertEquals(mapOf("accent" to 0xFF00FF00.toInt()), SettingsStore.colours.toMap())
    }
}
