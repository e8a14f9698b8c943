package app.chat

import kotlinx.coroutines.CoroutineScope

/** Empties the shown messages, the replies and the draft. */
class ClearChatLambda(private val viewModel: ChannelScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messages.clear()
        viewModel.chatItems.clear()
        viewModel.setInputText("", true)
    }
}

/** Runs once while the channel screen is shown: reloads its details if they don't come. */
class LoadOnceBlock(private val viewModel: ChannelScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedLoad(viewModel)
}
