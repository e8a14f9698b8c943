/*
 * Wraps the add-server field's Compose state and reads its current text.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** The add-server field's text. */
class ServerHolder(private val state: MutableState<TextFieldValue>) {
    /**
     * Each call reads the latest edit.
     */
    fun current(): TextFieldValue = state.value
}
