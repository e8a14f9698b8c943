package app.model.schema

/** A chat message as this client caches it: [path] is the message's id in its channel's links, [url] its link. */
data class MessageBody(
    val id: String,
    val channelId: String,
    val url: String? = null,
    val path: String? = null,
    val reactions: Map<String, List<String>>? = null,
    val interactions: Interactions? = null,
)

/** The reactions a message's author offers to readers. */
data class Interactions(val reactions: List<String>? = null)
