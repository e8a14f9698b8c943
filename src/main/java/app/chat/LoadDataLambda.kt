/*
 * Hands channel observation for the view model to observeChannels, passing it the withContext
 * block's scope rather than the scope given to invoke.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadDataLambda(private val viewModel: ChannelScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until observeChannels returns, running it on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            observeChannels(this, viewModel)
        }
    }
}
