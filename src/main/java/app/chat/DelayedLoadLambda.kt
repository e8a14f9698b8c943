package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedLoad(viewModel: ChannelScreenViewModel) {
    //  Load the channel details again if they are still missing after the delay
    delay(5_000L)
    if (viewModel.channelDetails() == null) {
        // Launched in viewModelScope, so cancelling the caller does not cancel the reload.
        viewModel.viewModelScope.launch {
            viewModel.loadChannelDetails()
        }
    }
}
