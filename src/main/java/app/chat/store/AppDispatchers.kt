package app.chat.store

import app.network.ApiClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import java.io.IOException

/** The global session and chat-server client state. */
object AppDispatchers {
    /** The chat server's API root; a setting, so that runs and tests point it at this machine. */
    var baseUrl = "https://chat-server.example/api"
    var token: String? = null
    var id: String = ""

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
    suspend fun get(path: String, token: String? = this.token): String {
        val response = ApiClient.client.get(ApiClient.url(path)) { token?.let { header("x-session-token", it) } }
        if (response.status.value !in 200..299) throw IOException(response.status.toString())
        return response.bodyAsText()
    }
}
