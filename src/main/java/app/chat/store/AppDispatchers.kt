package app.chat.store

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The global session and chat-server client state. */
object AppDispatchers {
    /** The chat server's API root; a setting, so that runs and tests point it at this machine. */
    var baseUrl = "https://chat-server.example/api"
    var token: String? = null
    var id: String = ""

    /** Servers by id, each with its channels' ids in order. */
    val channelSummaries = mutableMapOf<String, ServerChannels>()

    /** Known channels by id. */
    val channelIndex = mutableMapOf<String, ChannelEntry>()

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
}

class ServerChannels(val channelIds: List<String>)

/** [lastChannel] is the id of the channel's server: the key its server's last opened channel is saved under. */
class ChannelEntry(val lastChannel: String?)
