package app.chat.store

import app.model.schema.MessageBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A channel as the chat server describes it. */
data class Channel(
    val id: String,
    val name: String? = null,
    val server: String? = null,
    val archived: Boolean = false,
    val topic: String? = null,
)

/** One page of a channel's messages, with the users and members they mention. */
data class MessagesPage(
    val messages: List<MessageBody>?,
    val actions: List<Action>?,
    val entries: List<Entry>?,
) {
    /** A user of the page, under its id. */
    data class Action(val key: String?, val name: String?)

    /** A member of the page: user [Key.subId] of server [Key.id]. */
    data class Entry(val key: Key?, val nickname: String?)

    data class Key(val id: String, val subId: String)
}

/** Members by server id, then by user id. */
class ChannelEntries {
    private val entries = mutableMapOf<String, MutableMap<String, MessagesPage.Entry>>()

    fun contains(id: String, subId: String): Boolean = entries[id]?.containsKey(subId) == true

    fun put(id: String, entry: MessagesPage.Entry) {
        entries.getOrPut(id) { mutableMapOf() }[entry.key!!.subId] = entry
    }
}

internal fun JsonObject.text(name: String) = get(name)?.jsonPrimitive?.contentOrNull

private fun JsonObject.list(name: String) = (get(name) as? JsonArray)?.map { it.jsonObject }

internal fun parseChannel(body: String): Channel = Json.parseToJsonElement(body).jsonObject.let {
    Channel(it.text("id")!!, it.text("name"), it.text("server"), it["archived"]?.jsonPrimitive?.booleanOrNull ?: false, it.text("description"))
}

internal fun parsePage(body: String): MessagesPage = Json.parseToJsonElement(body).jsonObject.let { page ->
    MessagesPage(
        page.list("messages")?.map { MessageBody(it.text("id"), it.text("text"), it.text("payload"), it.text("systemInfo")) },
        page.list("actions")?.map { MessagesPage.Action(it.text("key"), it.text("name")) },
        page.list("entries")?.map { entry ->
            val key = entry["key"]?.jsonObject
            MessagesPage.Entry(key?.let { MessagesPage.Key(it.text("id")!!, it.text("subId")!!) }, entry.text("nickname"))
        },
    )
}
