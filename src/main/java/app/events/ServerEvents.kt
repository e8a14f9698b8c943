package app.events

import app.model.ids.ServerId
import kotlinx.coroutines.channels.Channel

/** Server changes made on this device, for the screens that follow them (e.g. open a new server). */
object ServerEvents {
    val events = Channel<Any>(Channel.UNLIMITED)
}

data class ServerCreatedEvent(val id: ServerId)
