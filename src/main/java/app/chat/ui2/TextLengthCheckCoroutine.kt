/*
 * Sets isLong from the text field's current length.
 */
package app.chat.ui2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class TextLengthCheckCoroutine(val textHolder: TextFieldState, val isLong: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val textLength = textHolder.text.length
        // The comparison is strictly greater: 32 characters gives false, 33 gives true.
        isLong.value = textLength > 32
    }
}
