/*
 * Emits a SaveTextEvent carrying text on UiEvents, then calls onResult once the emit returns.
 */
package app.chat.ui2

import app.events.SaveTextEvent
import app.events.UiEvents
import kotlinx.coroutines.CoroutineScope

internal class SaveTextCoroutine(val text: String, val onResult: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UiEvents.events.emit(SaveTextEvent(text))
        onResult()
    }
}
