package app.channel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.chat.store.Channel

/** Holds the channel [channelId] once loaded. */
class ChannelHolder(val channelId: String) : ViewModel() {
    val channel = mutableStateOf<Channel?>(null)
}
