// Stands in for the chat server (its REST API under /api and its WebSocket event stream at /ws),
// which can't be reached from here, and its file server (under /files): a loopback server that keeps what it is
// sent and answers from it.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.contentType
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receive
import io.ktor.server.request.uri
import io.ktor.server.response.respondText
import io.ktor.server.response.respondBytes
import io.ktor.util.AttributeKey
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ChatServer {
    /** A call as it came in: method and path, its headers and body. */
    class Received(val method: String, val path: String, val headers: Map<String, String>, val body: String, val bytes: ByteArray = body.toByteArray())

    val received = CopyOnWriteArrayList<Received>()
    val users = ConcurrentHashMap<String, JsonObject>()
    val channels = ConcurrentHashMap<String, JsonObject>()
    val messages = ConcurrentHashMap<String, JsonObject>()
    val servers = ConcurrentHashMap<String, JsonObject>()
    val reports = CopyOnWriteArrayList<JsonObject>()
    val pushSubscriptions = ConcurrentHashMap<String, JsonObject>()
    /** Channel invites by code: the channel each opens. */
    val invites = ConcurrentHashMap<String, String>()
    /** What the file server serves, by path under its root (`emojis/<id>`). */
    val files = ConcurrentHashMap<String, ByteArray>()
    /** The uploaded files' descriptions (id, tag, filename, content type, size) by id, as users and profiles carry them. */
    val attachments = ConcurrentHashMap<String, JsonObject>()
    /** The largest file the file server takes, in bytes. */
    var fileSizeLimit = 20L shl 20
    /** Each account's relationships: the other user's id to "Friend", "Incoming", "Outgoing" or "Blocked". */
    val relationships = ConcurrentHashMap<String, Map<String, String>>()
    /** Created accounts by email. */
    val accounts = ConcurrentHashMap<String, JsonObject>()
    private val sessions = ConcurrentHashMap<String, String>()
    /** The authenticated event streams, each with its user. */
    private val sockets = ConcurrentHashMap<DefaultWebSocketServerSession, String>()
    private lateinit var server: EmbeddedServer<*, *>
    private var port = 0

    /** The API root to set as the app's `AppDispatchers.baseUrl`. */
    val url get() = "http://127.0.0.1:$port/api"
    val socketUrl get() = "ws://127.0.0.1:$port/ws"
    /** The file server's root, to set as the app's `AppDispatchers.filesUrl`. */
    val filesUrl get() = "http://127.0.0.1:$port/files"

    /** Starts serving; started again after [stop], it serves on the same port from what it holds. */
    fun start(): ChatServer {
        server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                get("/api/users/@me") { signedIn { me -> ok(users.getValue(me)) } }
                get("/api/onboarding") { signedIn { me -> ok(buildJsonObject { put("required", users.getValue(me)["username"] == null) }) } }
                get("/api/users/{user}") { signedIn { me -> publicUser(param("user"), me)?.let { ok(it) } ?: fail(HttpStatusCode.NotFound, "No user ${param("user")}") } }
                get("/api/users/{user}/dm") { signedIn { me -> openDirectMessage(me, param("user")) } }
                get("/api/users/{user}/profile") { signedIn { users[param("user")]?.let { ok(it["profile"] ?: JsonObject(emptyMap())) } ?: fail(HttpStatusCode.NotFound, "No user ${param("user")}") } }
                patch("/api/users/@me") { signedIn { me -> updateUser(me, body()) } }
                delete("/api/servers/{server}") { signedIn { me -> leaveServer(me, param("server")) } }
                post("/api/servers/create") { signedIn { me -> createServer(me, body()) } }
                post("/api/channels/create") { signedIn { me -> createGroup(me, body()) } }
                delete("/api/channels/{channel}/recipients/{user}") { signedIn { removeRecipient(param("channel"), param("user")) } }
                get("/api/channels/{channel}/messages") { signedIn { me -> page(me, param("channel")) } }
                post("/api/channels/{channel}/messages") { signedIn { me -> sendMessage(me, param("channel"), body()) } }
                patch("/api/channels/{channel}/messages/{message}") { signedIn { me -> editMessage(me, param("channel"), param("message"), body()) } }
                put("/api/channels/{channel}/messages/{message}/reactions/{emoji}") { signedIn { me -> react(me, param("channel"), param("message"), param("emoji")) } }
                delete("/api/channels/{channel}/messages/{message}/reactions/{emoji}") { signedIn { me -> react(me, param("channel"), param("message"), param("emoji"), remove = true) } }
                post("/api/push/subscribe") { signedIn { pushSubscriptions[token()!!] = body(); noContent() } }
                post("/api/safety/report") { signedIn { me -> report(me, body()) } }
                get("/api/channels/{channel}") { signedIn { channels[param("channel")]?.let { ok(it) } ?: fail(HttpStatusCode.NotFound, "No channel ${param("channel")}") } }
                delete("/api/channels/{channel}") { signedIn { me -> removeRecipient(param("channel"), me) } }
                get("/api/channels/{channel}/ack/{message}") { signedIn { noContent() } }
                post("/api/invites/{code}") { signedIn { me -> joinInvite(me, param("code")) } }
                post("/api/channels/{channel}/invites") { signedIn { createInvite(param("channel")) } }
                post("/api/auth/account/create") { received(); createAccount(body()) }
                post("/api/auth/session/login") { received(); login(body()) }
                post("/api/onboarding/complete") { signedIn { me -> completeOnboarding(me, body()) } }
                post("/files/{tag}") { signedIn { upload(param("tag")) } }
                get("/files/{path...}") { serveFile() }
                webSocket("/ws") { events() }
            }
        }.start(wait = false)
        port = runBlocking { server.engine.resolvedConnectors().first().port }
        return this
    }

    fun stop() = server.stop(0, 0)

    /** Signs a new account up and in, as the server's account pages would; returns its session token. */
    fun signUp(username: String?): String = newId().also { sessions[it] = newUser(username) }

    /** A new user, [username] or none yet, with a four-digit discriminator and their saved-notes channel; returns its id. */
    private fun newUser(username: String?): String {
        val id = newId()
        users[id] = buildJsonObject { put("_id", id); username?.let { put("username", it) }; put("discriminator", "%04d".format(users.size % 9999 + 1)) }
        val notes = newId()
        channels[notes] = buildJsonObject { put("_id", notes); put("channel_type", "SavedMessages"); put("user", id) }
        return id
    }

    fun userId(token: String) = sessions.getValue(token)

    private suspend fun RoutingContext.signedIn(handle: suspend RoutingContext.(String) -> Unit) {
        received()
        val me = token()?.let { sessions[it] } ?: return fail(HttpStatusCode.Unauthorized, "Unauthorized")
        handle(me)
    }

    /** Keeps the call, also as the one this handler reads its body from. */
    private suspend fun RoutingContext.received() {
        val bytes = call.receive<ByteArray>()
        val kept = Received(call.request.httpMethod.value, call.request.uri, call.request.headers.entries().associate { it.key to it.value.first() }, bytes.decodeToString(), bytes)
        received += kept
        call.attributes.put(thisCall, kept)
    }

    private val thisCall = AttributeKey<Received>("received")

    private fun RoutingContext.token() = call.request.headers["x-session-token"]
    private fun RoutingContext.param(name: String) = call.parameters[name]!!
    private fun RoutingContext.body() = Json.parseToJsonElement(call.attributes[thisCall].body).jsonObject
    private val lastId = java.util.concurrent.atomic.AtomicLong()
    /** A new id; ids grow with the time they are made, as the app's orderings expect. */
    private fun newId() = "%012X%014X".format(System.currentTimeMillis(), lastId.incrementAndGet())
    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content

    private suspend fun RoutingContext.ok(value: JsonElement) = call.respondText(value.toString(), io.ktor.http.ContentType.Application.Json)
    private suspend fun RoutingContext.noContent() = call.respondText("", status = HttpStatusCode.NoContent)
    private suspend fun RoutingContext.fail(status: HttpStatusCode, message: String) =
        call.respondText(buildJsonObject { put("type", status.description.replace(" ", "")); put("message", message) }.toString(), io.ktor.http.ContentType.Application.Json, status)

    private suspend fun RoutingContext.createGroup(me: String, request: JsonObject) {
        val members = request["users"]!!.jsonArray.map { it.jsonPrimitive.content }
        members.firstOrNull { !users.containsKey(it) }?.let { return fail(HttpStatusCode.NotFound, "No user $it") }
        val id = newId()
        val channel = buildJsonObject {
            put("_id", id); put("channel_type", "Group"); put("name", request.text("name")); put("owner", me)
            put("recipients", JsonArray((listOf(me) + members).distinct().map(::JsonPrimitive)))
        }
        channels[id] = channel
        broadcast("ChannelCreate", channel, channel.recipients())
        ok(channel)
    }

    /** The direct message of [me] and [other]: the one kept, else a new one, made once; sent on the stream to both, as a new group is. */
    private suspend fun RoutingContext.openDirectMessage(me: String, other: String) {
        if (!users.containsKey(other)) return fail(HttpStatusCode.NotFound, "No user $other")
        val pair = setOf(me, other)
        val channel = channels.values.firstOrNull { it.text("channel_type") == "DirectMessage" && it.recipients().toSet() == pair } ?: buildJsonObject {
            put("_id", newId()); put("channel_type", "DirectMessage"); put("active", true); put("recipients", JsonArray(pair.map(::JsonPrimitive)))
        }.also { channels[it.text("_id")!!] = it }
        broadcast("ChannelCreate", channel, pair)
        ok(channel)
    }

    private suspend fun RoutingContext.createServer(me: String, request: JsonObject) {
        val name = request.text("name")?.takeIf { it.isNotBlank() } ?: return fail(HttpStatusCode.BadRequest, "No name")
        val id = newId()
        val server = buildJsonObject { put("_id", id); put("name", name); put("description", request.text("description")); put("owner", me) }
        servers[id] = server
        serverMembers[id] = mutableSetOf(me)
        broadcast("ServerCreate", server, listOf(me))
        ok(buildJsonObject { put("items", JsonArray(listOf(server))) })
    }

    private suspend fun RoutingContext.createInvite(channelId: String) {
        if (!channels.containsKey(channelId)) return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val code = newId().takeLast(8)
        invites[code] = channelId
        ok(buildJsonObject { put("code", code) })
    }

    /**
     * Joins the server or group the invite opens; answers that server or group. Its members hear of the join, and the
     * joining user's stream gets the group, or the server and its channels.
     */
    private suspend fun RoutingContext.joinInvite(me: String, code: String) {
        val channel = invites[code]?.let(channels::get) ?: return fail(HttpStatusCode.NotFound, "No invite $code")
        val id = channel.text("_id")!!
        val serverId = channel.text("server") ?: run {
            channels[id] = JsonObject(channel + ("recipients" to JsonArray((channel.recipients() + me).distinct().map(::JsonPrimitive))))
            broadcast("ChannelGroupJoin", buildJsonObject { put("id", id); put("user", me) }, channel.recipients())
            broadcast("ChannelCreate", channels.getValue(id), listOf(me))
            return ok(channels.getValue(id))
        }
        serverMembers.getOrPut(serverId) { mutableSetOf() }.add(me)
        broadcast("ServerMemberJoin", buildJsonObject { put("id", serverId); put("user", me) }, serverMembers.getValue(serverId))
        broadcast("ServerCreate", servers.getValue(serverId), listOf(me))
        channels.values.filter { it.text("server") == serverId }.forEach { broadcast("ChannelCreate", it, listOf(me)) }
        ok(servers.getValue(serverId))
    }

    private suspend fun RoutingContext.createAccount(request: JsonObject) {
        val email = request.text("email")?.takeIf { it.isNotBlank() } ?: return fail(HttpStatusCode.BadRequest, "No email")
        if (request.text("password").isNullOrBlank()) return fail(HttpStatusCode.BadRequest, "No password")
        if (accounts.putIfAbsent(email, request) != null) return fail(HttpStatusCode.Conflict, "Email in use")
        noContent()
    }

    /**
     * Signs in a created account with its email and password: a new session of its user (made at its first sign-in, with
     * no username until onboarding); answers the session's id and token.
     */
    private suspend fun RoutingContext.login(request: JsonObject) {
        val email = request.text("email")
        val account = email?.let(accounts::get)?.takeIf { it.text("password") == request.text("password") }
            ?: return fail(HttpStatusCode.Unauthorized, "Invalid credentials")
        val user = account.text("user") ?: newUser(null).also { accounts[email] = JsonObject(account + ("user" to JsonPrimitive(it))) }
        val token = newId()
        sessions[token] = user
        ok(buildJsonObject { put("result", "Success"); put("_id", newId()); put("token", token); put("user_id", user) })
    }

    /** Gives the signed-in user the username they picked, unless another user has it; answers the user. */
    private suspend fun RoutingContext.completeOnboarding(me: String, request: JsonObject) {
        val name = request.text("username")?.takeIf { it.isNotBlank() } ?: return fail(HttpStatusCode.BadRequest, "No username")
        if (users.values.any { it.text("username") == name }) return fail(HttpStatusCode.Conflict, "Username taken")
        users[me] = JsonObject(users.getValue(me) + ("username" to JsonPrimitive(name)))
        ok(users.getValue(me))
    }

    /** Sets the signed-in user's fields; an avatar or profile background is an uploaded file's id, kept as that file. */
    private suspend fun RoutingContext.updateUser(me: String, request: JsonObject) {
        val user = users.getValue(me)
        val avatar = request.text("avatar")?.let { attachments[it] ?: return fail(HttpStatusCode.NotFound, "No file $it") }
        val profile = request["profile"]?.jsonObject?.let { changes ->
            val background = changes.text("background")?.let { attachments[it] ?: return fail(HttpStatusCode.NotFound, "No file $it") }
            JsonObject((user["profile"] as? JsonObject).orEmpty() + changes + listOfNotNull(background?.let { "background" to it }))
        }
        users[me] = JsonObject(user + request + listOfNotNull(avatar?.let { "avatar" to it }, profile?.let { "profile" to it }))
        ok(users.getValue(me))
    }

    /** A user as [me] sees it: with their relationship to [me] and whether they are online. */
    private fun publicUser(id: String, me: String) = users[id]?.let { user ->
        JsonObject(user + ("relationship" to JsonPrimitive(relationships[me]?.get(id) ?: if (id == me) "User" else "None")) + ("online" to JsonPrimitive(id in sockets.values)))
    }

    /** A membership's own fields (nickname, roles, joined_at) by "server/user", sent with it. */
    val memberFields = ConcurrentHashMap<String, JsonObject>()

    private fun member(serverId: String, userId: String) =
        JsonObject(memberFields["$serverId/$userId"].orEmpty() + ("_id" to buildJsonObject { put("server", serverId); put("user", userId) }))

    /** Messages of a channel, newest first: at most `limit`, older than `before`; with their authors and their memberships. */
    private suspend fun RoutingContext.page(me: String, channelId: String) {
        val channel = channels[channelId] ?: return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val query = call.request.queryParameters
        val page = messages.values.filter { it.text("channel") == channelId && query["before"]?.let { before -> it.text("_id")!! < before } != false }
            .sortedByDescending { it.text("_id") }.take(query["limit"]?.toInt() ?: 50)
        val authors = page.mapNotNull { it.text("author") }.distinct()
        val serverId = channel.text("server")
        ok(buildJsonObject {
            put("messages", JsonArray(page))
            put("users", JsonArray(authors.mapNotNull { publicUser(it, me) }))
            put("members", JsonArray(authors.filter { serverId != null && serverMembers[serverId]?.contains(it) == true }.map { member(serverId!!, it) }))
        })
    }

    /** Takes a file sent as a form under [tag]; answers its id. */
    private suspend fun RoutingContext.upload(tag: String) {
        val form = String(call.attributes[thisCall].bytes, Charsets.ISO_8859_1)
        val boundary = call.request.contentType().parameter("boundary") ?: return fail(HttpStatusCode.BadRequest, "Not a form")
        val part = form.substringAfter("--$boundary\r\n").substringBefore("\r\n--$boundary")
        val head = part.substringBefore("\r\n\r\n")
        val data = part.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1)
        if (data.size > fileSizeLimit) return fail(HttpStatusCode.PayloadTooLarge, "File too large")
        val id = newId()
        files["$tag/$id"] = data
        attachments[id] = buildJsonObject {
            put("id", id); put("tag", tag); put("size", data.size)
            put("filename", Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1))
            put("content_type", Regex("Content-Type: (.*)").find(head)?.groupValues?.get(1))
        }
        ok(buildJsonObject { put("id", id) })
    }

    /** Files need no session; each request is kept like the API's. */
    private suspend fun RoutingContext.serveFile() {
        // A file is served under its tag and id, with or without its name after them.
        val path = call.parameters.getAll("path")!!.take(2).joinToString("/")
        received += Received(call.request.httpMethod.value, call.request.uri, emptyMap(), "")
        files[path]?.let { call.respondBytes(it) } ?: fail(HttpStatusCode.NotFound, "No file $path")
    }

    private fun JsonObject.recipients() = (this["recipients"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()

    /** Members of each server, by server id. */
    val serverMembers = ConcurrentHashMap<String, MutableSet<String>>()

    private suspend fun RoutingContext.leaveServer(me: String, serverId: String) {
        if (serverMembers[serverId]?.remove(me) != true) return fail(HttpStatusCode.NotFound, "Not in server $serverId")
        if (call.request.queryParameters["leave_silently"] != "true") broadcast("ServerMemberLeave", buildJsonObject { put("id", serverId); put("user", me) }, serverMembers.getValue(serverId) + me)
        noContent()
    }

    private suspend fun RoutingContext.removeRecipient(channelId: String, userId: String) {
        val channel = channels[channelId] ?: return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val recipients = channel["recipients"]!!.jsonArray.map { it.jsonPrimitive.content }
        if (userId !in recipients) return fail(HttpStatusCode.NotFound, "No recipient $userId")
        channels[channelId] = JsonObject(channel + ("recipients" to JsonArray((recipients - userId).map(::JsonPrimitive))))
        broadcast("ChannelGroupLeave", buildJsonObject { put("id", channelId); put("user", userId) }, recipients)
        noContent()
    }

    private suspend fun RoutingContext.sendMessage(me: String, channelId: String, request: JsonObject) {
        if (!channels.containsKey(channelId)) return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val id = newId()
        val message = buildJsonObject {
            put("_id", id); put("channel", channelId); put("author", me); put("content", request.text("content"))
            // Sent as the uploaded files' ids, kept as the files' descriptions.
            request["attachments"]?.let { ids -> put("attachments", JsonArray(ids.jsonArray.map { attachments[it.jsonPrimitive.content] ?: return fail(HttpStatusCode.NotFound, "No file $it") })) }
            request["replies"]?.let { put("replies", it) }
            put("reactions", JsonObject(emptyMap()))
        }
        messages[id] = message
        broadcast("Message", message, audience(channels.getValue(channelId)))
        ok(message)
    }

    private suspend fun RoutingContext.editMessage(me: String, channelId: String, messageId: String, request: JsonObject) {
        val message = messages[messageId]?.takeIf { it.text("channel") == channelId && it.text("author") == me }
            ?: return fail(HttpStatusCode.NotFound, "No message $messageId of yours in $channelId")
        messages[messageId] = JsonObject(message + ("content" to JsonPrimitive(request.text("content"))))
        broadcast("MessageUpdate", messages.getValue(messageId), audience(channels[channelId]))
        ok(messages.getValue(messageId))
    }

    private suspend fun RoutingContext.react(me: String, channelId: String, messageId: String, emoji: String, remove: Boolean = false) {
        val message = messages[messageId]?.takeIf { it.text("channel") == channelId }
            ?: return fail(HttpStatusCode.NotFound, "No message $messageId in $channelId")
        val reactions = message["reactions"]!!.jsonObject
        val had = reactions[emoji]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        val by = if (remove) had - me else had + me
        messages[messageId] = JsonObject(message + ("reactions" to JsonObject(reactions + (emoji to JsonArray(by.distinct().map(::JsonPrimitive))))))
        broadcast(if (remove) "MessageUnreact" else "MessageReact", buildJsonObject { put("id", messageId); put("channel_id", channelId); put("user_id", me); put("emoji_id", emoji) }, audience(channels[channelId]))
        noContent()
    }

    private suspend fun RoutingContext.report(me: String, request: JsonObject) {
        val username = request["payload"]?.jsonObject?.text("recipientUsername")
        if (users.values.none { it.text("username") == username }) return fail(HttpStatusCode.NotFound, "No user $username")
        // The reported message's id, or a reported server's.
        val messageId = request.text("messageId")
        if (messageId != null && !messages.containsKey(messageId) && !servers.containsKey(messageId)) return fail(HttpStatusCode.NotFound, "No message $messageId")
        reports += JsonObject(request + ("reporter" to JsonPrimitive(me)))
        noContent()
    }

    /**
     * The event stream: the first frame authenticates the session; the session's initial state follows (Ready: the
     * user's servers and channels, the users and server members they name), then server events.
     */
    private suspend fun DefaultWebSocketServerSession.events() {
        for (frame in incoming) {
            if (frame !is Frame.Text) continue
            val text = frame.readText()
            val event = Json.parseToJsonElement(text).jsonObject
            when (event.text("type")) {
                "Authenticate" -> {
                    val me = event.text("token")?.let(sessions::get) ?: return close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "InvalidSession"))
                    send(Frame.Text(buildJsonObject { put("type", "Authenticated") }.toString()))
                    send(Frame.Text(ready(me).toString()))
                    sockets[this] = me
                }
                "Ping" -> send(Frame.Text(buildJsonObject { put("type", "Pong"); event["data"]?.let { put("data", it) } }.toString()))
                else -> received += Received("WS", "/ws", emptyMap(), text)
            }
        }
        sockets.remove(this)
    }

    private fun ready(me: String): JsonObject {
        val mine = servers.values.filter { serverMembers[it.text("_id")]?.contains(me) == true }
        val memberships = mine.flatMap { server -> serverMembers[server.text("_id")].orEmpty().map { server.text("_id")!! to it } }
        val open = channels.values.filter { c -> c.text("server")?.let { s -> mine.any { it.text("_id") == s } } ?: (me in c.recipients() || c.text("user") == me) }
        val named = (listOf(me) + open.flatMap { it.recipients() } + memberships.map { it.second } + relationships[me]?.keys.orEmpty()).distinct()
        return buildJsonObject {
            put("type", "Ready")
            put("users", JsonArray(named.mapNotNull { publicUser(it, me) }))
            put("servers", JsonArray(mine))
            put("channels", JsonArray(open))
            put("members", JsonArray(memberships.map { (server, user) -> member(server, user) }))
        }
    }

    /** Sends an event to the streams of the users [to]. */
    private suspend fun broadcast(type: String, body: JsonObject, to: Collection<String>) {
        val text = JsonObject(mapOf("type" to JsonPrimitive(type)) + body).toString()
        sockets.filterValues { it in to }.keys.forEach { runCatching { it.send(Frame.Text(text)) } }
    }

    /** Who hears of a channel's messages: its server's members, or its recipients. */
    private fun audience(channel: JsonObject?) = channel?.text("server")?.let { serverMembers[it].orEmpty() } ?: (channel?.recipients().orEmpty() + listOfNotNull(channel?.text("user")))
}
