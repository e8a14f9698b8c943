/*
 * Sends the current draft's text over the shared WebSocket session as a JSON-encoded
 * SendMessageRequest. It returns without sending when there is no draft, the draft has no text,
 * the socket is not Connected, or no session exists.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import app.socket.WebSocketManager
import app.socket.ConnectionState
import app.network.ApiClient
import app.request.SendMessageRequest
import io.ktor.websocket.send

internal class SendDraftLambda(
    private val viewModel: ChannelScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val draft = viewModel.currentDraft() ?: return
        val text = draft.text ?: return
        if (WebSocketManager.connectionState() != ConnectionState.Connected) return
        val request = SendMessageRequest(text)
        WebSocketManager.session?.let { session ->
            session.send(ApiClient.json.encodeToString(SendMessageRequest.serializer(), request))
        }
    }
}
