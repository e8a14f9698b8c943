package app

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.ChatServer

/** Puts server [id] on the stand-in, with [members] and its text [channels] (id to name), as the server holds them. */
fun ChatServer.seedServer(id: String, members: Collection<String>, vararg channels: Pair<String, String>) {
    servers[id] = buildJsonObject { put("_id", id); put("name", id); put("channels", JsonArray(channels.map { JsonPrimitive(it.first) })) }
    serverMembers[id] = members.toMutableSet()
    for ((channel, name) in channels) this.channels[channel] = buildJsonObject {
        put("_id", channel); put("channel_type", "TextChannel"); put("name", name); put("server", id)
    }
}
