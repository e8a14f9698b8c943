package request

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.request.HttpRequestBuilder

/** What a socket connection is opened with: the request's configuration and the session that runs on it. */
class PrepareScope {
    var requestBlock: (HttpRequestBuilder) -> Any? = {}
    var sessionBlock: suspend (DefaultClientWebSocketSession) -> Unit = {}
}
