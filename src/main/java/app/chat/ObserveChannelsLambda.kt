package app.chat

import cache.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

suspend fun observeChannels(
    scope: CoroutineScope,
    viewModel: ChannelScreenViewModel,
) = B0.f0_2(
    // Collect the channel updates in the given scope
    fb.y_2(AppDispatchers.channelUpdates) {
        // Every update sets the state to LOADED first, then stores the update as content.
        viewModel.saveState(
            ServiceState(
                State.LOADED,
            ),
        )
        viewModel.saveContent(it)
    },
) { }.launchIn(scope)
