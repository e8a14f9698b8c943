package app.lambda

import app.chat.ChannelScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Reloads the channel's messages each time the observed value changes. */
class ReloadLambda<T>(private val viewModel: ChannelScreenViewModel, private val kind: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) = viewModel.reloadMessages(null)
}
