package app.navigation

/** The top-level screens; [key] tells them apart in transitions. */
sealed class Destination(val key: String)

object OverviewDestination : Destination("overview")

object FriendsDestination : Destination("friends")

data class ChannelDestination(val channelId: String) : Destination("channel/$channelId")

/** A server whose last channel is unknown. */
data class NoCurrentChannelDestination(val channelId: String) : Destination("no_current_channel/$channelId")
