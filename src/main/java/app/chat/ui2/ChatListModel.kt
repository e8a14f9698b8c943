package app.chat.ui2

import app.chat.model.User
import app.chat.store.Channel

/** A sectioned list: headers, channels and user results, in the order shown. */
data class ChatListModel(val entries: List<ListEntry>)

sealed interface ListEntry

/** A section title; the list keeps it stuck to the top while its section scrolls. */
data class HeaderEntry(val title: String) : ListEntry

/** A channel row; [model]'s record is the channel. */
data class ItemEntry(val model: Item) : ListEntry {
    data class Item(val record: Channel?)
}

/** A user row. */
data class ResultEntry(val result: User) : ListEntry
