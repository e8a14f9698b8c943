/*
 * Hides the software keyboard, when a controller is present, only while the given visibility state
 * reads true.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CallbackInvoker(private val callback: SoftwareKeyboardController?, private val visibleState: MutableState<Boolean>) {
    fun invoke() {
        if (visibleState.value) {
            val current = callback
            if (current != null) {
                current.hide()
            }
        }
    }
}
