package app.chat.ui2

import kotlinx.coroutines.CoroutineScope

internal class DelayCoroutine(action: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    val action = action

    /**
     * Suspends until action completes. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
