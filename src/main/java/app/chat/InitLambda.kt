/*
 * Loads the message history first, then starts listening, in that order.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

internal class InitLambda(
    private val viewModel: ChannelScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadHistory()
        viewModel.startListening()
    }
}
