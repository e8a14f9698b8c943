/*
 * Delegates to the view model's refresh and suspends until it returns.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(private val viewModel: ChannelScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
