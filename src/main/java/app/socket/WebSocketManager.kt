package app.socket

import app.chat.store.AppDispatchers
import app.chat.store.onEvent
import app.lambda.TaggedLambda
import app.network.ApiClient
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.WebSocketSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import request.PrepareScope
import socket.SocketClient

/**
 * The chat server's event stream, opened as TaggedLambda 9 and 10 set it up (the request at the app's server, the
 * session that authenticates and hands each text frame to a [SocketClient]); this keeps the open session, its state,
 * and takes the frames into the store.
 */
object WebSocketManager {
    var session: WebSocketSession? = null
        private set
    private var state = ConnectionState.Disconnected
    private var stream: CoroutineScope? = null

    fun connectionState() = state

    /**
     * Opens the stream and authenticates with the store's token; Connected once the server accepts it. The server's
     * next event (the session's initial state) is in the store when this returns; one loop then takes in the rest
     * until the stream ends.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun connect() {
        val client = SocketClient()
        val prepare = PrepareScope()
        TaggedLambda(client, 9)(prepare)
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        stream = scope
        scope.launch {
            try {
                client.http.webSocket(request = { TaggedLambda(prepare.requestBlock, 10)(this) }) {
                    session = this
                    prepare.sessionBlock(this)
                }
            } catch (_: Exception) {
            } finally {
                client.events.close()
                if (stream === scope) disconnect()
            }
        }
        val answer = client.events.receiveCatching().getOrNull()
        if (answer == null || ApiClient.json.parseToJsonElement(answer).jsonObject["type"]?.jsonPrimitive?.content != "Authenticated") {
            if (stream === scope) disconnect()
            return
        }
        state = ConnectionState.Connected
        client.events.receiveCatching().getOrNull()?.let { take(it) }
        scope.launch { for (event in client.events) take(event) }
    }

    /** Closes the stream; nothing more reaches the store from it. */
    fun disconnect() {
        stream?.cancel()
        stream = null
        session = null
        state = ConnectionState.Disconnected
    }

    private suspend fun take(text: String) = AppDispatchers.onEvent(ApiClient.json.parseToJsonElement(text).jsonObject)
}
