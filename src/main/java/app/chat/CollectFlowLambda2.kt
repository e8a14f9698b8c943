package app.chat

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.storage.KeyboardFlowCollector

/**
 * Applies a preferences edit for [flowId] to the view model's store.
 */
internal class CollectFlowLambda2(
    private val viewModel: ChannelScreenViewModel,
    private val flowId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = viewModel.store
        val dataStore = store.dataStore
        // A new collector is built for each call from flowId.
        val transform = KeyboardFlowCollector(flowId)
        // edit suspends until the change is written; if the transform throws, nothing is stored.
        dataStore.edit(transform)
    }
}
