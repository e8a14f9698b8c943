package app.network

import app.chat.store.AppDispatchers
import app.ui.ConfigBlock
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/** The chat server's client: every call goes through [client], to the API root the store holds, with the signed-in session (TaggedLambda 15's HeaderInterceptor). */
object ApiClient {
    @Suppress("UNCHECKED_CAST")
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            (ConfigBlock(24) as HttpClientConfig<OkHttpConfig>.() -> Unit)(this)
        }
    }

    val json get() = NetworkConfig.json

    fun url(path: String): String = AppDispatchers.baseUrl + path
}
