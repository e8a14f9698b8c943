package app.model.schema

/** A message as the chat server sends it; [systemInfo] is set on messages the server itself wrote. */
data class MessageBody(
    val id: String? = null,
    val text: String? = null,
    val payload: String? = null,
    val systemInfo: String? = null,
)
