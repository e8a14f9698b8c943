package app.conversation

/** A message the draft replies to, and whether the reply mentions its author. */
data class ChatItem(val id: String, val mentionOnReply: Boolean)
