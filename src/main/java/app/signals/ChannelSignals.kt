package app.signals

import kotlinx.coroutines.channels.Channel

/** Requests to open a channel, for the screen that shows channels. */
object ChannelSignals {
    val signal = Channel<LoadChannelRequest>(Channel.UNLIMITED)
}

data class LoadChannelRequest(val channelId: String)
