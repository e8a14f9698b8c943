/*
 * Resets the view model for the channel with the given id: it replaces lists and flags, works out
 * posting and banner state from the archive flag and theme, then starts three tasks and asks for a
 * reload.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.appearance.ThemeState
import app.chat.store.AppDispatchers
import app.theme.ThemeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitStateLambda(
    private val viewModel: ChannelScreenViewModel,
    private val id: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any earlier job is cancelled before the state is replaced, and a null job is skipped.
        viewModel.job?.cancel(null)
        viewModel.channel.value = AppDispatchers.channelsById[id]
        val loadingMessages = SnapshotStateList<ChatMessage>()
        loadingMessages.addAll(listOf<ChatMessage>(LoadingItem))
        viewModel.messages = loadingMessages
        viewModel.setPanel(PanelState.initial)
        viewModel.loadedItems = SnapshotStateList()
        viewModel.isRefreshing.value = false
        viewModel.isSending.value = false
        viewModel.hasError.value = false
        viewModel.isEditing.value = false
        // string resource id
        viewModel.toaster.showToast(2131952585)
        viewModel.replyTarget.value = null
        // A channel that channelsById does not hold counts as not archived, so posting stays
        // allowed.
        val archived = viewModel.currentChannel()?.archived ?: false
        viewModel.canPost.value = !archived
        var showBanner = false
        // The banner shows only for an archived channel while the theme state is dark, so a null
        // or light theme hides it.
        if (viewModel.currentChannel()?.archived == true) {
            val dark = ThemeHolder.state.value as ThemeState?
            if (dark != null && dark.isDark) {
                showBanner = true
            }
        }
        viewModel.showArchivedBanner.value = showBanner
        // These three tasks are launched without being awaited, so they may finish after
        // reloadMessages runs.
        viewModel.viewModelScope.launch {
            UpdateFlagLambda(viewModel).invoke(this)
        }
        viewModel.viewModelScope.launch {
            LoadDraftLambda(viewModel, id).invoke(this)
        }
        viewModel.pendingMessages = SnapshotStateList()
        viewModel.chatItems = SnapshotStateList()
        viewModel.scrollFraction.value = 0.0f
        viewModel.viewModelScope.launch {
            InitLambda(viewModel).invoke(this)
        }
        viewModel.reloadMessages(null)
    }
}
