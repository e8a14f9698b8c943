package app.database

/**
 * Only id and channelType are read as non-null when rows are mapped.
 */
data class Channel(
    val id: String,
    val channelType: String,
    val userId: String?,
    val name: String?,
    val owner: String?,
    val description: String?,
    val dmPartner: String?,
    val iconId: String?,
    val lastMessageId: String?,
    val active: Long?,
    val nsfw: Long?,
    val server: String?,
) {
    /** The channel's kind, or null for a kind the app does not know. */
    val type get() = app.model.schema.ChannelType.entries.firstOrNull { it.name == channelType }
}
