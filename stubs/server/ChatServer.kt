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
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveText
import io.ktor.server.request.uri
import io.ktor.server.response.respondText
import io.ktor.server.response.respondBytes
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
import java.util.UUID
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
    class Received(val method: String, val path: String, val headers: Map<String, String>, val body: String)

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
    private val sessions = ConcurrentHashMap<String, String>()
    private val sockets = CopyOnWriteArrayList<DefaultWebSocketServerSession>()
    private lateinit var server: EmbeddedServer<*, *>
    private var port = 0

    /** The API root to set as the app's `AppDispatchers.baseUrl`. */
    val url get() = "http://127.0.0.1:$port/api"
    val socketUrl get() = "ws://127.0.0.1:$port/ws"
    /** The file server's root, to set as the app's `AppDispatchers.filesUrl`. */
    val filesUrl get() = "http://127.0.0.1:$port/files"

    fun start(): ChatServer {
        server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                get("/api/users/@me") { signedIn { me -> ok(users.getValue(me)) } }
                get("/api/onboarding") { signedIn { me -> ok(buildJsonObject { put("required", users.getValue(me)["username"] == null) }) } }
                get("/api/users/{user}/profile") { signedIn { users[param("user")]?.let { ok(it["profile"] ?: JsonObject(emptyMap())) } ?: fail(HttpStatusCode.NotFound, "No user ${param("user")}") } }
                patch("/api/users/@me") { signedIn { me -> users[me] = JsonObject(users.getValue(me) + body()); ok(users.getValue(me)) } }
                delete("/api/servers/{server}") { signedIn { me -> leaveServer(me, param("server")) } }
                post("/api/servers/create") { signedIn { me -> createServer(me, body()) } }
                post("/api/channels/create") { signedIn { me -> createGroup(me, body()) } }
                delete("/api/channels/{channel}/recipients/{user}") { signedIn { removeRecipient(param("channel"), param("user")) } }
                get("/api/channels/{channel}/messages") { signedIn { ok(JsonArray(messages.values.filter { it.text("channel") == param("channel") })) } }
                post("/api/channels/{channel}/messages") { signedIn { me -> sendMessage(me, param("channel"), body()) } }
                patch("/api/channels/{channel}/messages/{message}") { signedIn { me -> editMessage(me, param("channel"), param("message"), body()) } }
                put("/api/channels/{channel}/messages/{message}/reactions/{emoji}") { signedIn { me -> react(me, param("channel"), param("message"), param("emoji")) } }
                delete("/api/channels/{channel}/messages/{message}/reactions/{emoji}") { signedIn { me -> react(me, param("channel"), param("message"), param("emoji"), remove = true) } }
                post("/api/push/subscribe") { signedIn { pushSubscriptions[token()!!] = body(); noContent() } }
                post("/api/safety/report") { signedIn { me -> report(me, body()) } }
                get("/api/channels/{channel}") { signedIn { channels[param("channel")]?.let { c -> ok(buildJsonObject { put("id", c.text("_id")); put("name", c.text("name")) }) } ?: fail(HttpStatusCode.NotFound, "No channel ${param("channel")}") } }
                delete("/api/channels/{channel}") { signedIn { me -> removeRecipient(param("channel"), me) } }
                get("/api/channels/{channel}/ack/{message}") { signedIn { noContent() } }
                post("/api/invites/{code}") { signedIn { me -> servers[param("code")]?.let { serverMembers.getOrPut(param("code")) { mutableSetOf() }.add(me); ok(it) } ?: fail(HttpStatusCode.NotFound, "No invite ${param("code")}") } }
                post("/api/channels/{channel}/invites") { signedIn { createInvite(param("channel")) } }
                get("/files/{path...}") { serveFile() }
                webSocket("/ws") { events() }
            }
        }.start(wait = false)
        port = runBlocking { server.engine.resolvedConnectors().first().port }
        return this
    }

    fun stop() = server.stop(0, 0)

    /** Signs a new account up and in, as the server's account pages would; returns its session token. */
    fun signUp(username: String?): String {
        val id = newId()
        users[id] = buildJsonObject { put("_id", id); username?.let { put("username", it) } }
        return newId().also { sessions[it] = id }
    }

    fun userId(token: String) = sessions.getValue(token)

    private suspend fun RoutingContext.signedIn(handle: suspend RoutingContext.(String) -> Unit) {
        val text = call.receiveText()
        received += Received(call.request.httpMethod.value, call.request.uri, call.request.headers.entries().associate { it.key to it.value.first() }, text)
        val me = token()?.let { sessions[it] } ?: return fail(HttpStatusCode.Unauthorized, "Unauthorized")
        handle(me)
    }

    private fun RoutingContext.token() = call.request.headers["x-session-token"]
    private fun RoutingContext.param(name: String) = call.parameters[name]!!
    private fun body() = Json.parseToJsonElement(received.last().body).jsonObject
    private fun newId() = UUID.randomUUID().toString().replace("-", "").uppercase()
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
        broadcast("ChannelCreate", channel)
        ok(channel)
    }

    private suspend fun RoutingContext.createServer(me: String, request: JsonObject) {
        val name = request.text("name")?.takeIf { it.isNotBlank() } ?: return fail(HttpStatusCode.BadRequest, "No name")
        val id = newId()
        val server = buildJsonObject { put("_id", id); put("name", name); put("description", request.text("description")); put("owner", me) }
        servers[id] = server
        serverMembers[id] = mutableSetOf(me)
        broadcast("ServerCreate", server)
        ok(buildJsonObject { put("items", JsonArray(listOf(server))) })
    }

    private suspend fun RoutingContext.createInvite(channelId: String) {
        if (!channels.containsKey(channelId)) return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val code = newId().take(8)
        invites[code] = channelId
        ok(buildJsonObject { put("_id", code); put("code", code); put("channel", channelId) })
    }

    /** Files need no session; each request is kept like the API's. */
    private suspend fun RoutingContext.serveFile() {
        val path = call.parameters.getAll("path")!!.joinToString("/")
        received += Received(call.request.httpMethod.value, call.request.uri, emptyMap(), "")
        files[path]?.let { call.respondBytes(it) } ?: fail(HttpStatusCode.NotFound, "No file $path")
    }

    /** Members of each server, by server id. */
    val serverMembers = ConcurrentHashMap<String, MutableSet<String>>()

    private suspend fun RoutingContext.leaveServer(me: String, serverId: String) {
        if (serverMembers[serverId]?.remove(me) != true) return fail(HttpStatusCode.NotFound, "Not in server $serverId")
        if (call.request.queryParameters["leave_silently"] != "true") broadcast("ServerMemberLeave", buildJsonObject { put("id", serverId); put("user", me) })
        noContent()
    }

    private suspend fun RoutingContext.removeRecipient(channelId: String, userId: String) {
        val channel = channels[channelId] ?: return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val recipients = channel["recipients"]!!.jsonArray.map { it.jsonPrimitive.content }
        if (userId !in recipients) return fail(HttpStatusCode.NotFound, "No recipient $userId")
        channels[channelId] = JsonObject(channel + ("recipients" to JsonArray((recipients - userId).map(::JsonPrimitive))))
        broadcast("ChannelGroupLeave", buildJsonObject { put("id", channelId); put("user", userId) })
        noContent()
    }

    private suspend fun RoutingContext.sendMessage(me: String, channelId: String, request: JsonObject) {
        if (!channels.containsKey(channelId)) return fail(HttpStatusCode.NotFound, "No channel $channelId")
        val id = newId()
        val message = buildJsonObject {
            put("_id", id); put("channel", channelId); put("author", me); put("content", request.text("content"))
            request["attachments"]?.let { put("attachments", it) }
            put("reactions", JsonObject(emptyMap()))
        }
        messages[id] = message
        broadcast("Message", message)
        ok(message)
    }

    private suspend fun RoutingContext.editMessage(me: String, channelId: String, messageId: String, request: JsonObject) {
        val message = messages[messageId]?.takeIf { it.text("channel") == channelId && it.text("author") == me }
            ?: return fail(HttpStatusCode.NotFound, "No message $messageId of yours in $channelId")
        messages[messageId] = JsonObject(message + ("content" to JsonPrimitive(request.text("content"))))
        broadcast("MessageUpdate", messages.getValue(messageId))
        ok(messages.getValue(messageId))
    }

    private suspend fun RoutingContext.react(me: String, channelId: String, messageId: String, emoji: String, remove: Boolean = false) {
        val message = messages[messageId]?.takeIf { it.text("channel") == channelId }
            ?: return fail(HttpStatusCode.NotFound, "No message $messageId in $channelId")
        val reactions = message["reactions"]!!.jsonObject
        val had = reactions[emoji]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        val by = if (remove) had - me else had + me
        messages[messageId] = JsonObject(message + ("reactions" to JsonObject(reactions + (emoji to JsonArray(by.distinct().map(::JsonPrimitive))))))
        broadcast(if (remove) "MessageUnreact" else "MessageReact", buildJsonObject { put("id", messageId); put("channel_id", channelId); put("user_id", me); put("emoji_id", emoji) })
        noContent()
    }

    private suspend fun RoutingContext.report(me: String, request: JsonObject) {
        val username = request["payload"]?.jsonObject?.text("recipientUsername")
        if (users.values.none { it.text("username") == username }) return fail(HttpStatusCode.NotFound, "No user $username")
        val messageId = request.text("messageId")
        if (messageId != null && !messages.containsKey(messageId)) return fail(HttpStatusCode.NotFound, "No message $messageId")
        reports += JsonObject(request + ("reporter" to JsonPrimitive(me)))
        noContent()
    }

    /** The event stream: the first frame authenticates the session, then server events follow. */
    private suspend fun DefaultWebSocketServerSession.events() {
        for (frame in incoming) {
            if (frame !is Frame.Text) continue
            val text = frame.readText()
            val event = Json.parseToJsonElement(text).jsonObject
            when (event.text("type")) {
                "Authenticate" -> {
                    if (event.text("token")?.let(sessions::containsKey) != true) return close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "InvalidSession"))
                    sockets += this
                    send(Frame.Text(buildJsonObject { put("type", "Authenticated") }.toString()))
                }
                "Ping" -> send(Frame.Text(buildJsonObject { put("type", "Pong"); event["data"]?.let { put("data", it) } }.toString()))
                else -> received += Received("WS", "/ws", emptyMap(), text)
            }
        }
        sockets -= this
    }

    private suspend fun broadcast(type: String, body: JsonObject) {
        val text = JsonObject(mapOf("type" to JsonPrimitive(type)) + body).toString()
        sockets.forEach { runCatching { it.send(Frame.Text(text)) } }
    }
}
