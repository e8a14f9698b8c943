// R8's name for foundation's LegacyTextFieldState (internal to the library): b() = hasFocus, d = processor,
// e = inputSession, v = onValueChange, w = onImeActionPerformed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package q0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

typealias I0_2 = LegacyTextFieldState

fun LegacyTextFieldState.b(): Boolean = hasFocus
val LegacyTextFieldState.d: EditProcessor get() = processor
var LegacyTextFieldState.e: TextInputSession?
    get() = inputSession
    set(value) {
        inputSession = value
    }
val LegacyTextFieldState.v: (TextFieldValue) -> Unit get() = onValueChange
val LegacyTextFieldState.w: (ImeAction) -> Unit get() = onImeActionPerformed
