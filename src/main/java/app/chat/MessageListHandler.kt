/*
 * Handles list and attachment callbacks by kind. Kind 0 turns a message index into a key, kinds 1
 * and 2 remove a chat item or an attachment, kind 3 flips an attachment's selection, and other
 * kinds name an item's type.
 */
package app.chat

import app.conversation.ChatItem
import app.model.attachment.PendingAttachment

internal class MessageListHandler(
    private val viewModel: ChannelScreenViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val index = argument as Int
            // Falls back to the index when no message id identifies the item
            if (index >= 0 && index < viewModel.messages.size) {
                val item = viewModel.messages[index]
                // A date divider keys on its date label, so dividers with equal labels share a
                // key; a loading item keys on its position.
                when (item) {
                    is RegularMessage -> item.message.id ?: index
                    is ProspectiveMessage -> item.message.id ?: index
                    is FailedMessage -> item.message.id ?: index
                    is SystemMessage -> item.message.id ?: index
                    is DateDividerItem -> item.date.label()
                    is LoadingItem -> index
                }
            } else index
        }
        1 -> {
            val chatItem = argument as ChatItem
            viewModel.chatItems.remove(chatItem)
            Unit
        }
        2 -> {
            val pendingAttachment = argument as PendingAttachment
            viewModel.attachments.remove(pendingAttachment)
            Unit
        }
        3 -> {
            val pendingAttachment = argument as PendingAttachment
            val attachments = viewModel.attachments
            var index = -1
            for (i in attachments.indices) {
                // Matches by id rather than by equality, so an argument with an outdated selected
                // value still finds its entry; only the first match changes.
                if (attachments[i].id == pendingAttachment.id) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                val item = attachments[index]
                // The element is replaced with a copy rather than changed in place: selected false
                // becomes true.
                attachments[index] = item.copy(selected = !item.selected)
            }
            Unit
        }
        else -> {
            val index = argument as Int
            // An index out of range, negative included, gives null instead of throwing.
            when (viewModel.messages.getOrNull(index)) {
                is RegularMessage -> "RegularMessage"
                is ProspectiveMessage -> "ProspectiveMessage"
                is FailedMessage -> "FailedMessage"
                is SystemMessage -> "SystemMessage"
                is DateDividerItem -> "DateDivider"
                is LoadingItem -> "Loading"
                null -> null
            }
        }
    }
}
