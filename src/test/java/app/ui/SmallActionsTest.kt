/*
 * Checks two small action classes: SequentialAction runs its two blocks in order, and
 * SelectChoiceAction writes a Choice's value into a state.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import app.options.Choice
import app.picker.PickerEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SmallActionsTest {
    @Test
    fun sequentialActionRunsFirstThenSecond() {
        val calls = mutableListOf<String>()
        SequentialAction({ calls += "first" }, { calls += "second" }, 1).invoke()
        assertEquals(listOf("first", "second"), calls)
        // When the first block throws, the exception propagates and the second block never runs,
        // so calls is unchanged.
        assertThrows(IllegalStateException::class.java) { SequentialAction({ error("no") }, { calls += "again" }, 0).invoke() }
        assertEquals(listOf("first", "second"), calls)
    }

    @Test
    fun selectChoiceStoresTheChoicesValue() {
        val selection = mutableStateOf("light")
        SelectChoiceAction(Choice("dark"), selection, 1).invoke(PickerEntry("Dark"))
        assertEquals("dark", selection.value)
    }
}
