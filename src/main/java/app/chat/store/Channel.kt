package app.chat.store

import app.chat.model.User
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

/** One page of a channel's messages, with their authors ([users]) and the authors' memberships of the channel's server ([members]). */
data class MessagesPage(
    val messages: List<MessageBody>?,
    val users: List<User>?,
    val members: List<Entry>?,
) {
    /** A member of the page: user [Key.subId] of server [Key.id]. */
    data class Entry(val key: Key?, val member: Member)

    data class Key(val id: String, val subId: String)
}

internal fun JsonObject.text(name: String) = get(name)?.jsonPrimitive?.contentOrNull

internal fun JsonObject.list(name: String) = (get(name) as? JsonArray)?.map { it.jsonObject }

internal fun parseChannel(body: String): Channel = channel(Json.parseToJsonElement(body).jsonObject)

internal fun channel(json: JsonObject) =
    Channel(json.text("_id")!!, json.text("name"), json.text("server"), json["archived"]?.jsonPrimitive?.booleanOrNull ?: false, json.text("description"))

/** A message as the server sends it: [MessageBody.payload] is its author's id. */
internal fun message(json: JsonObject) = MessageBody(
    json.text("_id"), json.text("content"), json.text("author"), (json["system"] as? JsonObject)?.text("type"), json.text("channel"),
    path = json.text("_id"),
    reactions = (json["reactions"] as? JsonObject)?.mapValues { (_, users) -> users.jsonArray.map { it.jsonPrimitive.content } },
    attachments = json.list("attachments")?.map(AppDispatchers::attachment),
)

/** A server membership as the server sends it, keyed by server and user. */
internal fun member(json: JsonObject) = json.getValue("_id").jsonObject.let { key ->
    MessagesPage.Entry(MessagesPage.Key(key.text("server")!!, key.text("user")!!), Member(json.text("nickname"), (json["roles"] as? JsonArray)?.map { it.jsonPrimitive.content }, json.text("joined_at")))
}

internal fun parsePage(body: String): MessagesPage = Json.parseToJsonElement(body).jsonObject.let { page ->
    MessagesPage(page.list("messages")?.map(::message), page.list("users")?.map(AppDispatchers::user), page.list("members")?.map(::member))
}
