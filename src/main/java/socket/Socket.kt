package socket

import app.chat.store.AppDispatchers
import app.network.ApiClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.takeFrom
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation

/** The chat server's event stream: [events] receives each text frame the server sends. */
class SocketClient(val http: HttpClient = ApiClient.client) {
    val events = Channel<String>(Channel.UNLIMITED)
}

/** Merged request blocks of the socket; kind 2, run last over the request, points it at the app's server (`AppDispatchers.baseUrl`'s `/ws`). */
class SocketLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? =
        (request as HttpRequestBuilder).url.takeFrom(AppDispatchers.baseUrl.replaceFirst("http", "ws").substringBeforeLast("/api") + "/ws")
}

/** The socket session: authenticates with the stored session, then hands every text frame to [client]. */
class SessionBlock(val client: SocketClient, completion: Continuation<Unit>?) : suspend (DefaultClientWebSocketSession) -> Unit {
    override suspend fun invoke(session: DefaultClientWebSocketSession) {
        session.send(Frame.Text(buildJsonObject { put("type", "Authenticate"); put("token", AppDispatchers.token) }.toString()))
        for (frame in session.incoming) {
            if (frame is Frame.Text) client.events.send(frame.readText())
        }
    }
}
