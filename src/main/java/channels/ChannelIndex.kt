package channels

/** The channels a loader found, by id. */
class ChannelIndex(val channelIds: List<String>)
