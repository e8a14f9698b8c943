/*
 * Runs SendDraftLambda on the IO dispatcher and suspends until it finishes, so the socket send
 * runs on IO threads.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class SendDraftOnIoLambda(
    private val viewModel: ChannelScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val body: suspend CoroutineScope.() -> Unit = SendDraftLambda(viewModel)
        withContext(Dispatchers.IO, body)
    }
}
