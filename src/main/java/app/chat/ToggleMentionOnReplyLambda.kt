/*
 * Flips the mention-on-reply flag of one chat item, rebuilds the view model's item list with the
 * change, and stores the new flag under "mentionOnReply".
 */
package app.chat

import app.conversation.ChatItem
import kotlinx.coroutines.CoroutineScope

class ToggleMentionOnReplyLambda(
    private val viewModel: ChannelScreenViewModel,
    private val item: ChatItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val id = item.id
        val current = viewModel.chatItems.firstOrNull { it.id == id }
        // An item missing from the list counts as false, so the new value is true and it is still
        // stored.
        val next = if (current?.mentionOnReply ?: false) {
            false
        } else {
            true
        }
        val updated = ArrayList<ChatItem>()
        for (item in viewModel.chatItems) {
            var value = item
            if (item.id == id) {
                value = ChatItem(item.id, next)
            }
            updated.add(value)
        }
        viewModel.chatItems.clear()
        viewModel.chatItems.addAll(updated)
        viewModel.store.put("mentionOnReply", next)
    }
}
