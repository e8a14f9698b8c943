package app.model.schema

/** A channel as listed on a server's channel list. */
data class ChannelSummary(val id: String, val name: String? = null, val server: String? = null)
