/*
 * Checks that parseCloseReason reads a close frame's code and reason, and returns null for a
 * one-byte payload.
 */
package app.chat2

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CloseFrameParserTest {
    @Test
    fun readsTheCodeAndReasonOfACloseFrame() {
        assertEquals(CloseReason(1008, "InvalidSession"), Frame.Close(CloseReason(1008, "InvalidSession")).parseCloseReason())
        // The bytes 0x03, 0xE8 form the big-endian code 3*256 + 232 = 1000, with no bytes left
        // over, so the reason is empty.
        assertEquals(CloseReason(1000, ""), Frame.Close(byteArrayOf(0x03, 0xE8.toByte())).parseCloseReason())
        assertNull(Frame.Close(byteArrayOf(1)).parseCloseReason())
    }
}
