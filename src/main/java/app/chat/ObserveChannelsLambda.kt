/*
 * Launches collection of channel updates in the given scope and returns its Job. Each update sets
 * the state to loaded and is saved as content, and errors stop collection silently.
 */
package app.chat

import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

suspend fun observeChannels(
    scope: CoroutineScope,
    viewModel: ChannelScreenViewModel,
) =
    // Collect the channel updates in the given scope
    AppDispatchers.channelUpdates.onEach {
        viewModel.saveState(
            ServiceState(
                State.LOADED,
            ),
        )
        viewModel.saveContent(it)
    }.catch { }.launchIn(scope)
