package app.chat

import kotlinx.coroutines.Dispatchers as AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadDataLambda(private val viewModel: ChannelScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until ObserveChannelsLambda returns, running it on AppDispatchers.main.
        withContext(AppDispatchers.Main) {
            observeChannels(this, viewModel)
        }
    }
}
