/*
 * Fetches one page of up to 50 messages for a channel and caches its users, messages and members
 * in the shared AppDispatchers stores. It then merges the page into the view model's message list.
 * Messages without a payload are dropped, and the rest become SystemMessage or RegularMessage
 * items. Any exception is logged rather than rethrown.
 */
package app.chat

import app.model.schema.MessageBody
import app.chat.store.AppDispatchers
import loader.PayloadLoader

/**
 * Compares message ids for the four listed ChatMessage kinds; any other kind never matches.
 */
private fun hasId(
    m: ChatMessage,
    id: String?,
): Boolean =
    when (m) {
        is RegularMessage -> m.message.id == id
        is ProspectiveMessage -> m.message.id == id
        is SystemMessage -> m.message.id == id
        is FailedMessage -> m.message.id == id
        else -> false
    }

suspend fun fetchMessages(
    channelId: String,
    pageToken: String?,
    viewModel: ChannelScreenViewModel,
    refreshRequested: Boolean,
    onlyFollowed: Boolean,
) {
    try {
        val pageItems = mutableListOf<MessageBody>()
        val page = AppDispatchers.fetchPage(channelId, 50, true, pageToken)
        // A short page means no older pages remain. For example, 30 messages gives 30 < 50, so
        // reachedEnd is set.
        if (page.messages.isNullOrEmpty() || page.messages.size < 50) {
            viewModel.reachedEnd.value = true
        }
        page.users?.forEach { user ->
            if (!AppDispatchers.users.containsKey(user.key)) {
                // A user already cached under its key is never replaced.
                AppDispatchers.users[user.key!!] = user
            }
        }
        page.messages?.forEach { message ->
            message.payload?.let { payload ->
                PayloadLoader.load(payload)
                // An existing cache entry is kept, but the message still joins this page's list.
                if (!AppDispatchers.messages.containsKey(message.id)) {
                    AppDispatchers.messages[message.id!!] = message
                }
                pageItems += message
            }
        }
        page.members?.forEach { entry ->
            if (!AppDispatchers.members.contains(entry.key!!.id, entry.key!!.subId)) {
                AppDispatchers.members.put(entry.key!!.id, entry)
            }
        }
        if (refreshRequested) {
            // An empty page returns here, which skips the list update and the messagesLoaded flag.
            val newestId = pageItems.firstOrNull()?.id ?: return
            viewModel.currentChannel()?.id?.let { openChannelId ->
                AppDispatchers.markAsRead(openChannelId, newestId)
            }
        }
        // Skip messages that are already shown; a reload of the newest page puts the new ones before them
        val filtered = pageItems.filter { message ->
            if (onlyFollowed) {
                viewModel.messages.none {
                    hasId(it, message.id)
                }
            } else {
                true
            }
        }
        val listChatMessages = filtered.map { it.systemInfo?.let { _ -> SystemMessage(it) } ?: RegularMessage(it) }
        // With a page token, the page is appended after the current list. Without one, the page
        // replaces the list, or with onlyFollowed it goes in front of the current list with
        // loading items removed.
        val updatedMessages =
            pageToken?.let {
                viewModel.messages + listChatMessages
            } ?: if (onlyFollowed) listChatMessages + viewModel.messages.filter { it !is LoadingItem } else listChatMessages
        viewModel.updateMessages(updatedMessages)
        if (viewModel.messagesLoaded.value.not()) {
            viewModel.messagesLoaded.value = true
        }
    } catch (e: Exception) {
        io.sentry.android.core.SentryLogcatAdapter.e("ChannelScreenViewModel", "Failed to fetch messages", e)
    }
}
