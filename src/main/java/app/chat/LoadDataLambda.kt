package app.chat

import app.core.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadDataLambda(private val viewModel: ChannelScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until ObserveChannelsLambda returns, running it on AppDispatchers.main.
        withContext(AppDispatchers.main) {
            ObserveChannelsLambda(viewModel, null).invoke(this)
        }
    }
}
