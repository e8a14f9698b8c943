package app.chat

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.storage.ListIndexEdit

/**
 * Saves the message list's position [index] in the view model's store.
 */
internal class CollectFlowLambda2(
    private val viewModel: ChannelScreenViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = viewModel.store
        val dataStore = store.dataStore
        // A new edit is built for each call from index.
        val transform = ListIndexEdit(index)
        // edit suspends until the change is written; if the transform throws, nothing is stored.
        dataStore.edit(transform)
    }
}
