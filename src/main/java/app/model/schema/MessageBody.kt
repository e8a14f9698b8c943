package app.model.schema

/**
 * A message as the chat server sends it and this client caches it: [systemInfo] is set on messages
 * the server itself wrote, [path] is the message's id in its channel's links, [url] its link.
 */
data class MessageBody(
    val id: String? = null,
    val text: String? = null,
    val payload: String? = null,
    val systemInfo: String? = null,
    val channelId: String? = null,
    val url: String? = null,
    val path: String? = null,
    val reactions: Map<String, List<String>>? = null,
    val interactions: Interactions? = null,
    /** Why sending this message failed, while it waits to be retried. */
    val failure: String? = null,
    /** The files sent with the message. */
    val attachments: List<Attachment>? = null,
)

/** The reactions a message's author offers to readers. */
data class Interactions(val reactions: List<String>? = null)
