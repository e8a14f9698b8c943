package app.chat.store

import androidx.compose.runtime.mutableStateMapOf
import app.ChatApplication
import app.chat.model.Bot
import app.chat.model.Presence
import app.chat.model.User
import app.chat.model.UserStatus
import app.ui.chat.AppInstance
import app.model.schema.Attachment
import app.model.schema.Contacts
import app.model.schema.Invite
import app.model.schema.MessageBody
import app.model.schema.UserProfile
import io.ktor.http.ContentType
import java.io.File
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import app.network.ApiClient
import io.ktor.client.request.get
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.MutableSharedFlow
import app.socket.WebSocketManager
import app.lambda.LambdaDispatcher
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData

/** The global session and chat-server client state. */
object AppDispatchers {
    /** The chat server's API root; a setting, so that runs and tests point it at this machine. */
    var baseUrl = "https://chat-server.example/api"
    var token: String? = null
    var id: String = ""
    /** The file server's root, where uploads go and attachments are served from. */
    var filesUrl = "https://files.example/autumn"
    var currentUserId: String? = null
    val users = mutableStateMapOf<String, User>()
    val channels = mutableStateMapOf<String, app.database.Channel>()
    val contacts = Contacts()

    /** Servers by id, each with its channels' ids in order. */
    val channelSummaries = mutableStateMapOf<String, ServerChannels>()
    val servers get() = channelSummaries

    /** Cached messages by id. */
    val messages = mutableStateMapOf<String, MessageBody>()

    /** Server members by server and user id. */
    val members = Members()

    /** The signed-in user's id. */
    val selfId get() = currentUserId

    /** The signed-in user's id and the users by id, as the account screen and the conversation list read them. */
    val currentKey get() = currentUserId
    @Suppress("UNCHECKED_CAST")
    val entries get() = users as Map<String?, User>
    val states get() = users

    /** The direct messages and groups the session takes part in. */
    val chats = Chats()

    class Chats {
        val conversations = androidx.compose.runtime.mutableStateListOf<app.model.schema.ApiErrorBody>()
    }

    /** Known channels by id. */
    val channelIndex = java.util.concurrent.ConcurrentHashMap<String, ChannelEntry>()

    /** The channels the session has seen, and channel updates as they come; a fetched page's users, members and messages go into [users], [members] and [messages]. */
    val channelsById = java.util.concurrent.ConcurrentHashMap<String, Channel>()
    val channelUpdates = MutableSharedFlow<Channel>(extraBufferCapacity = 64)
    /** New and edited messages as the event stream sends them. */
    val messageEvents = MutableSharedFlow<MessageBody>(extraBufferCapacity = 64)

    /**
     * Resumes [token] with the server, opens its event stream (the session's initial state is in the store when this
     * returns) and signs its account in; throws when the server refuses it or can't be reached.
     */
    suspend fun restoreSession(token: String) {
        val me = user(Json.parseToJsonElement(get("/users/@me", token)).jsonObject)
        this.token = token
        WebSocketManager.connect()
        currentUserId = me.id
        users[me.id!!] = me
    }

    /** Ends the session: forgets the signed-in user and removes the stored session, as an invalid one is. */
    suspend fun logout() {
        WebSocketManager.disconnect()
        token = null
        id = ""
        currentUserId?.let(users::remove)
        currentUserId = null
        (AppInstance.application as ChatApplication).keyValueStore.run {
            remove("sessionToken")
            remove("sessionId")
        }
    }

    /** A user as the server sends it. */
    fun user(json: JsonObject): User {
        val status = json["status"] as? JsonObject
        return User(
            attachment(json, "avatar"), json.text("_id"), json.text("username"), json.text("discriminator"), json.text("display_name"),
            status?.let { UserStatus(it.text("text"), it.text("presence")?.let(Presence::valueOf)) }, json["online"]?.jsonPrimitive?.booleanOrNull,
            json.text("created_at"), json["flags"]?.jsonPrimitive?.longOrNull, (json["bot"] as? JsonObject)?.let { Bot(it.text("owner")) },
        )
    }

    /** GETs [path] with the session (the client's own, or [token] when another is given); an answer other than 2xx throws "code message". */
    suspend fun get(path: String, token: String? = this.token): String {
        val response = ApiClient.client.get(ApiClient.url(path)) { if (token != AppDispatchers.token) token?.let { header("x-session-token", it) } }
        if (response.status.value !in 200..299) throw IOException(response.status.toString())
        return response.bodyAsText()
    }

    /** Sends [body] to [root] + [path] with [method], reporting the share sent; answers as [get]. */
    suspend fun post(
        path: String, body: ByteArray, contentType: String = "application/json", method: String = "POST",
        root: String = baseUrl, onProgress: (Float) -> Unit = {},
        onSent: (Long, Long) -> Unit = { sent, total -> onProgress(sent.toFloat() / total) },
        headers: Map<String, String> = emptyMap(),
    ): String {
        val response = ApiClient.client.request(root + path) {
            this.method = HttpMethod.parse(method)
            setBody(ByteArrayContent(body, ContentType.parse(contentType)))
            headers.forEach { (name, value) -> header(name, value) }
            onUpload { sent, total -> if (total != null && total > 0) onSent(sent, total) }
        }
        if (response.status.value !in 200..299) throw IOException(response.status.toString())
        return response.bodyAsText()
    }

    /** Uploads [file] to the file server under [tag] as a form; returns the stored file's id. */
    suspend fun upload(file: File, name: String, tag: String, contentType: ContentType, onProgress: (Float) -> Unit): String =
        upload(file, name, tag, contentType) { sent: Long, total: Long -> onProgress(sent.toFloat() / total) }

    /** As [upload], reporting the bytes sent and the total to [onProgress]; the form's file part is LambdaDispatcher 11's. */
    suspend fun upload(file: File, name: String, tag: String, contentType: ContentType, onProgress: (Long, Long) -> Any?): String {
        val response = ApiClient.client.request("$filesUrl/$tag") {
            method = HttpMethod.Post
            setBody(MultiPartFormDataContent(formData { LambdaDispatcher(file, contentType, name, 11)(this) }))
            onUpload { sent, total -> if (total != null && total > 0) onProgress(sent, total) }
        }
        if (response.status.value !in 200..299) throw IOException(response.status.toString())
        return Json.parseToJsonElement(response.bodyAsText()).jsonObject.getValue("id").jsonPrimitive.content
    }

    /**
     * Sends a message of [content] with the uploaded files [attachments] to [channelId], answering [replies] (each
     * mentioning its author or not); [idempotencyKey] keeps a retry from sending it twice.
     */
    suspend fun send(channelId: String, content: String, nonce: String, replies: List<app.conversation.ChatItem>?, attachments: List<String>, idempotencyKey: String): String {
        val body = buildJsonObject {
            put("content", content)
            put("nonce", nonce)
            replies?.let { put("replies", JsonArray(it.map { reply -> buildJsonObject { put("id", reply.id); put("mention", reply.mentionOnReply) } })) }
            put("attachments", JsonArray(attachments.map(::JsonPrimitive)))
        }
        return post("/channels/$channelId/messages", body.toString().toByteArray(), headers = mapOf("Idempotency-Key" to idempotencyKey))
    }

    /** Saves the signed-in user's avatar, or profile background (uploaded file ids) and text; nulls are left out. */
    suspend fun updateProfile(avatar: String? = null, background: String? = null, text: String? = null) {
        val body = buildJsonObject {
            avatar?.let { put("avatar", it) }
            if (background != null || text != null) put("profile", buildJsonObject {
                background?.let { put("background", it) }
                text?.let { put("text", it) }
            })
        }
        val saved = Json.parseToJsonElement(post("/users/@me", body.toString().toByteArray(), method = "PATCH")).jsonObject
        currentUserId?.let { users[it] = user(saved) }
    }

    /** Sets the signed-in user's status line and presence; the stored user follows. */
    suspend fun updateStatus(text: String?, presence: app.chat.model.Presence?) {
        val status = buildJsonObject { text?.let { put("text", it) }; presence?.let { put("presence", it.name) } }
        post("/users/@me", buildJsonObject { put("status", status) }.toString().toByteArray(), method = "PATCH")
        currentUserId?.let { id -> users[id]?.let { users[id] = it.copy(status = app.chat.model.UserStatus(text, presence)) } }
    }

    /** Leaves server [serverId] ([silent]: without telling its members) and forgets it. */
    suspend fun leaveServer(serverId: String, silent: Boolean) {
        post("/servers/$serverId?leave_silently=$silent", ByteArray(0), method = "DELETE")
        servers.remove(serverId)
    }

    suspend fun fetchProfile(userId: String): UserProfile {
        val profile = Json.parseToJsonElement(get("/users/$userId/profile")).jsonObject
        return UserProfile((profile["text"] as? JsonPrimitive)?.contentOrNull, attachment(profile, "background"))
    }

    /** Creates an invite to [channelId]; others join with its code. A refusal throws Error, as the API calls do. */
    suspend fun join(channelId: String): Invite {
        val answer = try { post("/channels/$channelId/invites", "{}".toByteArray()) } catch (e: IOException) { throw Error(e.message) }
        return Invite(Json.parseToJsonElement(answer).jsonObject.getValue("code").jsonPrimitive.content)
    }

    /** The file under [key] of [json], as the file server described it (its id, name, content type and tag). */
    internal fun attachment(json: JsonObject, key: String) = (json[key] as? JsonObject)?.let(::attachment)

    internal fun attachment(json: JsonObject) = Attachment(json.getValue("id").jsonPrimitive.content, json.text("filename"), json.text("content_type"), json.text("tag"))
    /** One page of [limit] messages of a channel, older than [before] when given; the store keeps its messages. */
    suspend fun fetchPage(channelId: String, limit: Int, includeUsers: Boolean, before: String?): MessagesPage =
        parsePage(get("/channels/$channelId/messages?limit=$limit&include_users=$includeUsers" + (before?.let { "&before=$it" } ?: "")))
            .also { page -> page.messages?.forEach { messages[it.id!!] = it } }

    suspend fun markAsRead(channelId: String, messageId: String) {
        get("/channels/$channelId/ack/$messageId")
    }

    suspend fun fetchChannel(id: String): Channel = parseChannel(get("/channels/$id"))

    /** The id of the direct message with [userId]: the one the store holds, else the one the server opens for the pair (its stream sends it). */
    suspend fun directMessage(userId: String): String =
        chats.conversations.firstOrNull { it.type == app.model.schema.ChannelType.DirectMessage && userId in it.recipients }?.id
            ?: Json.parseToJsonElement(get("/users/$userId/dm")).jsonObject.getValue("_id").jsonPrimitive.content
}

class ServerChannels(
    val channelIds: List<String>, val id: String = "", val name: String = "", val description: String? = null,
    val ownerId: String? = null,
)

/** A user's membership of a server: the nickname shown there, the ids of its roles and when it joined (ISO-8601). */
data class Member(@JvmField val nickname: String? = null, val roles: List<String>? = null, val joinedAt: String? = null)

class Members {
    private val entries = mutableStateMapOf<Pair<String, String>, Member>()
    fun get(serverId: String, userId: String): Member? = entries[serverId to userId]
    operator fun set(serverId: String, userId: String, member: Member) { entries[serverId to userId] = member }
    fun contains(serverId: String, userId: String) = entries.containsKey(serverId to userId)
    /** Keeps a fetched page's member of server [serverId]. */
    fun put(serverId: String, entry: MessagesPage.Entry) = set(serverId, entry.key!!.subId, entry.member)
    fun remove(serverId: String, userId: String) = entries.remove(serverId to userId)
    fun clear() = entries.clear()
}

/** [lastChannel] is the id of the channel's server: the key its server's last opened channel is saved under. */
class ChannelEntry(val lastChannel: String?)
