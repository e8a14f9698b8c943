package app.invite

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Replaces the placeholder code every 500 ms until [done] is set. */
class CodeRefreshLoop(
    private val done: MutableState<Boolean>,
    private val code: MutableState<String>,
) {
    suspend fun run() {
        // Once done is set, a loop that was not cancelled exits only after its current 500 ms
        // delay.
        while (!done.value) {
            if (!done.value) code.value = InviteCodes.generateCode()
            delay(500L)
        }
    }
}
