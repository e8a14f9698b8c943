package app.chat.ui2

import kotlinx.coroutines.CoroutineScope

internal class InvokeActionCoroutine(val action: () -> Unit) : suspend (CoroutineScope) -> Unit {

    /** The form R8's callers build it in, with the unused continuation last. */
    constructor(action: () -> Unit, continuation: Any?) : this(action)

    /**
     * Adapts a plain callback to a launch block. The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
