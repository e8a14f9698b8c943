package app.chat

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyCountLambda(
    private val index: Int,
    private val viewModel: ChannelScreenViewModel,
    private val isLoading: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A positive index is saved without awaiting it and the list jumps to it; loading
        // is then left unchanged.
        if (index > 0) {
            viewModel.viewModelScope.launch {
                CollectFlowLambda2(viewModel, index).invoke(this)
            }
            viewModel.listState.scrollToItem(index)
        } else {
            // Zero or negative indexes only end loading.
            isLoading.value = false
        }
    }
}
