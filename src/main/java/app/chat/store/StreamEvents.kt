/*
 * Applies the chat server's stream events to the in-memory store on AppDispatchers, and writes
 * channels and servers through to the local cache when the application object is there. onEvent
 * picks a branch by the event's "type". A Ready event clears the user, contact, server, member,
 * channel and conversation collections, rebuilds them from the event, then prunes cache rows the
 * new state lacks. Later events add, update or remove single entries. putChannel and putServer are
 * the shared write paths used by both Ready and the create events, and showCached fills the store
 * from the cache without replacing anything the stream already put there.
 */
package app.chat.store

import app.model.schema.ApiErrorBody
import app.model.schema.Relationship
import app.network.ApiClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Takes one event of the chat server's stream into the store: the session's initial state (Ready) replaces what the
 * store held of the last one; channels, servers, memberships and messages follow as they change.
 */
internal suspend fun AppDispatchers.onEvent(event: JsonObject) {
    // The event's subject id: a channel for group join and leave, a server for member events, a
    // message for reactions; it is null when the event has no "id".
    val id = event.text("id")
    when (event.text("type")) {
        "Ready" -> {
            // Clearing before refilling makes a second Ready replace the store rather than merge
            // into it, so whatever the previous session held but this one lacks disappears from
            // memory. Messages are not cleared.
            users.clear(); contacts.relationships.clear(); servers.clear(); members.clear()
            chats.conversations.clear(); channels.clear(); channelsById.clear(); channelIndex.clear()
            event.list("users")?.forEach { json ->
                val user = user(json)
                users[user.id!!] = user
                // Relationship values "None" and "User" add no contact; any other value becomes a
                // Relationship with the user's online flag and id.
                json.text("relationship")?.takeIf { it != "None" && it != "User" }?.let { contacts.relationships += Relationship(it, user.online, user.id) }
            }
            event.list("servers")?.forEach { putServer(it) }
            event.list("channels")?.forEach { putChannel(it) }
            // Memberships are filed under their server id; member() always builds a key, so key!!
            // holds for parsed entries.
            event.list("members")?.map(::member)?.forEach { members.put(it.key!!.id, it) }
            // The cache keeps this state only: what the session no longer has goes.
            cache?.run { channelCache.selectAllIds().executeAsList().filter { it !in channels }.forEach(channelCache::deleteById) }
            // Runs after putServer has refilled servers, so only cached servers missing from this
            // Ready are deleted.
            cache?.run { serverCache.selectAllIds().executeAsList().filter { it !in servers }.forEach(serverCache::deleteById) }
        }
        "ChannelCreate" -> putChannel(event)
        "ServerCreate" -> putServer(event)
        "ChannelGroupJoin", "ChannelGroupLeave" -> {
            // Join and leave share one branch; this flag tells them apart.
            val joined = event.text("type") == "ChannelGroupJoin"
            val user = event.text("user")!!
            // Is -1 when the group is not among the conversations, in which case a join or another
            // user's leave changes nothing.
            val index = chats.conversations.indexOfFirst { it.id == id }
            // Only the signed-in user leaving drops the group from every channel map and the
            // cache; anyone else joining or leaving just rewrites the recipients.
            if (!joined && user == selfId) {
                if (index >= 0) chats.conversations.removeAt(index)
                channels.remove(id!!); channelsById.remove(id); channelIndex.remove(id)
                cache?.channelCache?.deleteById(id)
            } else if (index >= 0) {
                val group = chats.conversations[index]
                // distinct keeps a repeated join from listing a user twice: recipients [a, b] plus
                // b stays [a, b]. Leaving removes the user's first occurrence.
                val recipients = if (joined) (group.recipients + user).distinct() else group.recipients - user
                // The conversation is rebuilt with its other fields unchanged and put back at the
                // same index, so the list order holds.
                chats.conversations[index] = ApiErrorBody(group.id, group.name, recipients, group.type, group.accepted)
            }
        }
        "ServerMemberJoin" -> members[id!!, event.text("user")!!] = Member()
        "ServerMemberLeave" -> if (event.text("user") == selfId) { servers.remove(id!!); cache?.serverCache?.deleteById(id) } else members.remove(id!!, event.text("user")!!)
        "Message", "MessageUpdate" -> message(event).let { messages[it.id!!] = it; messageEvents.emit(it) }
        "MessageReact", "MessageUnreact" -> messages[id]?.let { message ->
            val emoji = event.text("emoji_id")!!
            // A react appends user_id and drops duplicates, an unreact removes it: reactions {x:
            // [a]} plus b on x gives [a, b]. Reactions on messages not in messages are dropped.
            val reactors = message.reactions?.get(emoji).orEmpty().let { if (event.text("type") == "MessageReact") (it + event.text("user_id")!!).distinct() else it - event.text("user_id")!! }
            // The reactions map is replaced through copy; an unreact that leaves no users keeps
            // the emoji with an empty list.
            messages[id!!] = message.copy(reactions = message.reactions.orEmpty() + (emoji to reactors))
        }
    }
}

/**
 * Both the store and the cache get the server; a missing "channels" array gives an empty channel
 * list, and a missing name or owner is cached as an empty string.
 */
private fun AppDispatchers.putServer(json: JsonObject) {
    val id = json.text("_id")!!
    val channelIds = (json["channels"] as? kotlinx.serialization.json.JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
    servers[id] = ServerChannels(channelIds, id, json.text("name").orEmpty(), json.text("description"), json.text("owner"))
    cache?.serverCache?.insertServer(id, json.text("owner").orEmpty(), json.text("name").orEmpty(), json.text("description"), null, null, null)
}

/** Keeps a channel under each name its readers use: all channels, the channel screen's, the index of servers, and the conversations. */
private suspend fun AppDispatchers.putChannel(json: JsonObject) {
    val update = channel(json)
    // Every channel event must carry "_id" and "channel_type"; without either, the !! throws
    // before anything is stored.
    val type = json.text("channel_type")!!
    // JSON booleans become 1L or 0L for the database row; null when absent or not a boolean.
    fun flag(name: String) = json[name]?.jsonPrimitive?.booleanOrNull?.let { if (it) 1L else 0L }
    val row = app.database.Channel(
        update.id, type, json.text("user"), update.name, json.text("owner"), update.topic, null,
        (json["icon"] as? JsonObject)?.text("id"), json.text("last_message_id"), flag("active"), flag("nsfw"), update.server,
    )
    channels[update.id] = row
    cache?.channelCache?.insertChannel(row.id, row.channelType, row.userId, row.name, row.owner, row.description, row.dmPartner, row.iconId, row.lastMessageId, row.active, row.nsfw, row.server)
    channelsById[update.id] = update
    channelIndex[update.id] = ChannelEntry(update.server)
    // Only groups and direct messages are conversations: an existing entry with the same id is
    // replaced in place, otherwise the new one is appended.
    if (type == "Group" || type == "DirectMessage") {
        val conversation = ApiClient.json.decodeFromJsonElement(ApiErrorBody.serializer(), json)
        val index = chats.conversations.indexOfFirst { it.id == update.id }
        if (index >= 0) chats.conversations[index] = conversation else chats.conversations += conversation
    }
    // Emitted after every map and the cache are written, so collectors see the store already
    // updated.
    channelUpdates.emit(update)
}

/** The app's local channel and server cache, where the app runs (the stream's state is written through it). */
private val cache get() = app.ui.chat.AppInstance.application as? app.ChatApplication

/** Puts the cached channels and servers that the store lacks into it: what a start that can't reach the server shows. */
fun AppDispatchers.showCached() {
    // Without the application object there is no cache, and nothing is shown.
    val app = cache ?: return
    val rows = app.channelCache.selectAll().executeAsList().map { it as app.database.Channel }
    for (server in app.serverCache.selectAll().executeAsList().map { it as app.database.Server }) {
        // A cached server's channel list is rebuilt from the cached channel rows whose server
        // matches, in the cache's row order.
        if (server.id !in servers) servers[server.id] = ServerChannels(rows.filter { it.server == server.id }.map { it.id }, server.id, server.name, server.description, server.owner)
    }
    // Only channels the store lacks are added; their conversations start with no recipients, and
    // accepted follows active (1L true, 0L false, null stays null).
    for (row in rows.filter { it.id !in channels }) {
        channels[row.id] = row
        if (row.channelType == "Group" || row.channelType == "DirectMessage") chats.conversations += ApiErrorBody(row.id, row.name, emptyList(), row.type, row.active?.let { it == 1L })
    }
}
