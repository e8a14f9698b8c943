package app.chat.store

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/** The global session and chat-server client state. */
object AppDispatchers {
    /** The chat server's API root; a setting, so that runs and tests point it at this machine. */
    var baseUrl = "https://chat-server.example/api"
    var token: String? = null
    var id: String = ""

    /** The channels, users, members and messages the session has seen, and channel updates as they come. */
    val channelsById = mutableMapOf<String, Channel>()
    val actionStates = mutableMapOf<String, MessagesPage.Action>()
    val channelEntries = ChannelEntries()
    val messageBodies = mutableMapOf<String, app.model.schema.MessageBody>()
    val channelUpdates = MutableSharedFlow<Channel>(extraBufferCapacity = 64)

    /** Resumes [token] with the server; throws when the server refuses it or can't be reached. */
    suspend fun restoreSession(token: String) {
        get("/users/@me", token)
        this.token = token
    }

    suspend fun logout() {
        token = null
        id = ""
    }

    /** GETs [path] with the session header; an answer other than 2xx throws "code message". */
    suspend fun get(path: String, token: String? = this.token): String = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            token?.let { connection.setRequestProperty("x-session-token", it) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("$code ${connection.responseMessage}")
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** One page of [limit] messages of a channel, older than [before] when given. */
    suspend fun fetchPage(channelId: String, limit: Int, includeUsers: Boolean, before: String?): MessagesPage =
        parsePage(get("/channels/$channelId/messages?limit=$limit&include_users=$includeUsers" + (before?.let { "&before=$it" } ?: "")))

    suspend fun markAsRead(channelId: String, messageId: String) {
        get("/channels/$channelId/ack/$messageId")
    }

    suspend fun fetchChannel(id: String): Channel = parseChannel(get("/channels/$id"))
}
