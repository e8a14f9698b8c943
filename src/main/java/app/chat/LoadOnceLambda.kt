/*
 * Runs a LoadOnceBlock for the view model on the main dispatcher and suspends the caller until
 * that block finishes.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOnceLambda(private val viewModel: ChannelScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            LoadOnceBlock(viewModel).invoke(this)
        }
    }
}
