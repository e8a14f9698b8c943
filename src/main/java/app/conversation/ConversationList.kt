package app.conversation

/** The number of conversations in a list. */
data class ConversationList(val value: Int)
