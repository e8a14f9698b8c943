package app.chat

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyCountLambda(
    private val count: Int,
    private val viewModel: ChannelScreenViewModel,
    private val isLoading: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A positive count starts collection without awaiting it and jumps to that index; loading
        // is then left unchanged.
        if (count > 0) {
            viewModel.viewModelScope.launch {
                CollectFlowLambda2(viewModel, count).invoke(this)
            }
            viewModel.listState.scrollToItem(count)
        } else {
            // Zero or negative counts only end loading.
            isLoading.value = false
        }
    }
}
