package app.network

import app.chat.store.AppDispatchers
import app.ui.ConfigBlock
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header

/** The chat server's client: every call goes through [client], to the API root the store holds. */
object ApiClient {
    @Suppress("UNCHECKED_CAST")
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            (ConfigBlock(24) as HttpClientConfig<OkHttpConfig>.() -> Unit)(this)
            // The signed-in session goes with every call that doesn't name its own.
            defaultRequest { AppDispatchers.token?.let { if (!headers.contains("x-session-token")) header("x-session-token", it) } }
        }
    }

    val json get() = NetworkConfig.json

    fun url(path: String): String = AppDispatchers.baseUrl + path
}
