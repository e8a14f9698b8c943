package messages

import rows.Row

/** The rows of a message list, by position. */
class MessageList(private val rows: List<Row>) {
    operator fun get(index: Int): Row = rows[index]
}
