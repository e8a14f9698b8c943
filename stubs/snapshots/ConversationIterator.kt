// The renamer's name for the iterator over the store's conversation list.
package snapshots

typealias ConversationIterator = Iterator<Any?>
