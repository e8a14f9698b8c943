package app.socket

import app.chat.store.AppDispatchers
import app.chat.store.onEvent
import app.network.ApiClient
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.readText
import io.ktor.websocket.send
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The chat server's event stream: one WebSocket session at the API root's `/ws`, opened with the signed-in session. */
object WebSocketManager {
    var session: WebSocketSession? = null
        private set
    private var state = ConnectionState.Disconnected

    fun connectionState() = state

    /**
     * Opens the stream and authenticates with the store's token; Connected once the server accepts it. The server's
     * next event (the session's initial state) is in the store when this returns; one loop then takes in the rest
     * until the stream ends.
     */
    suspend fun connect() {
        val url = AppDispatchers.baseUrl.replaceFirst("http", "ws").substringBeforeLast("/api") + "/ws"
        val socket = ApiClient.client.webSocketSession(url)
        socket.send(buildJsonObject { put("type", "Authenticate"); put("token", AppDispatchers.token) }.toString())
        val answer = socket.incoming.receive() as? Frame.Text
        if (answer != null && ApiClient.json.parseToJsonElement(answer.readText()).jsonObject["type"]?.jsonPrimitive?.content == "Authenticated") {
            session = socket
            state = ConnectionState.Connected
            take(socket.incoming.receive())
            socket.launch {
                try {
                    for (frame in socket.incoming) take(frame)
                } finally {
                    if (session === socket) disconnect()
                }
            }
        }
    }

    /** Closes the stream; nothing more reaches the store from it. */
    fun disconnect() {
        session?.cancel()
        session = null
        state = ConnectionState.Disconnected
    }

    private suspend fun take(frame: Frame) {
        if (frame is Frame.Text) AppDispatchers.onEvent(ApiClient.json.parseToJsonElement(frame.readText()).jsonObject)
    }
}
