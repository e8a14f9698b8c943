/*
 * When a picker entry is chosen, it writes the value of the choice given at construction into the
 * shared selection state. The result is the same whichever entry is passed and whichever variant
 * is set.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.options.Choice
import app.picker.PickerEntry

class SelectChoiceAction(
    private val choice: Choice,
    private val selection: MutableState<String>,
    private val variant: Int,
) : (PickerEntry) -> Unit {
    override fun invoke(entry: PickerEntry) {
        when (variant) {
            0 -> {
                selection.value = choice.value
            }
            else -> {
                selection.value = choice.value
            }
        }
    }
}
