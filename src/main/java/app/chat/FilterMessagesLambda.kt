package app.chat

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.CoroutineScope

internal class FilterMessagesLambda(
    private val viewModel: ChannelScreenViewModel,
    private val messages: ArrayList<ChatMessage>
) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Clears first, so only the messages passed in remain afterwards.
        viewModel.messages.clear()
        val list = viewModel.messages
        val set = MutableScatterSet<String?>(messages.size)
        val kept = ArrayList<ChatMessage>(messages.size)
        for (i in messages.indices) {
            val msg = messages[i]
            // Keeps the first message for each key; all messages whose id is null share one null
            // key.
            val key = when (msg) {
                is RegularMessage -> msg.message.id
                is SystemMessage -> msg.message.id
                is DateDividerItem -> msg.date.toString()
                else -> msg.toString()
            }
            // Example: ids "a", "a", "b" keep the first and third.
            if (set.add(key)) {
                kept.add(msg)
            }
        }
        // Returns false only when nothing is added, for example when messages is empty.
        return list.addAll(kept)
    }
}
