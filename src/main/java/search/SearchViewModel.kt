package search

import androidx.lifecycle.ViewModel
import app.chat.store.AppDispatchers

/** Searches the cached channels. */
class SearchViewModel : ViewModel() {
    /** Names of the channels of kind [filter] (any kind when blank) whose name holds [input], ignoring case. */
    fun results(filter: String, input: String): List<String> =
        AppDispatchers.channels.values
            .filter { (filter.isBlank() || it.channelType == filter) && it.name.orEmpty().contains(input, ignoreCase = true) }
            .mapNotNull { it.name }
}
