/*
 * Runs the stored suspending action when launched, ignoring the coroutine scope it receives.
 */
package app.chat.ui2

import kotlinx.coroutines.CoroutineScope

internal class SuspendActionCoroutine(val action: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
