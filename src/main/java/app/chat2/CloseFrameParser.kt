package app.chat2

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.utils.io.core.readText
import kotlinx.io.Buffer

/**
 * Splits the WebSocket close frame body into (code, reason): a 2-byte status code followed by
 * the reason text.
 *
 * Returns null if the body is shorter than 2 bytes.
 */
fun Frame.Close.parseCloseReason(): CloseReason? {
    val body = data
    if (body.size < 2) return null
    val packet = Buffer()
    packet.write(body)
    // The code is read big-endian, the WebSocket wire order.
    val code = packet.readShort()
    // A body of exactly 2 bytes yields an empty reason.
    val reason = packet.readText()
    return CloseReason(code, reason)
}
