package app.chat

import app.chat.ChannelScreenViewModel as ChatViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.chat.store.AppDispatchers

/**
 * Runs SendDraftLambda on the IO dispatcher, not on the caller's dispatcher.
 */
internal class CollectMessagesLambda(
    private val viewModel: ChatViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val body: suspend CoroutineScope.() -> Unit = SendDraftLambda(viewModel)
        withContext(AppDispatchers.io, body)
    }
}
