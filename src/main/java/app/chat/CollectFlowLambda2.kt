package app.chat

import app.chat.ChannelScreenViewModel as ChatViewModel2
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.storage.ListIndexEdit

/**
 * Applies a preferences edit for [flowId] to the view model's store.
 */
internal class CollectFlowLambda2(
    private val viewModel: ChatViewModel2,
    private val flowId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = viewModel.store
        val dataStore = store.dataStore
        // A new edit is built for each call from flowId.
        val transform = ListIndexEdit(flowId)
        // edit suspends until the change is written; if the transform throws, nothing is stored.
        dataStore.edit(transform)
    }
}
