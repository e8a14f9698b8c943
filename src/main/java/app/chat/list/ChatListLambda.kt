package app.chat.list

import androidx.compose.runtime.MutableState
import app.database.Channel

/** Channel filter of a search field: kind 4 keeps the channels whose name holds the search text. */
class ChatListLambda(private val search: MutableState<String>, kind: Int) : (Channel) -> Boolean {
    override fun invoke(channel: Channel): Boolean =
        (channel.name ?: "").contains(search.value.trim(), ignoreCase = true)
}
