/*
 * Checks that SetTabStateAction writes into the holder according to its int: 1 and 2 set the
 * Palette and Hex tabs, 3 and 30 write true, and 5 writes false.
 */
package app.chat.ui2

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColourPickerActionsTest {
    @Test
    fun tabActionsWriteTabsAndFlags() {
        // Starts on Sliders so that each later write shows as a change.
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
}
