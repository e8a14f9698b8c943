/*
 * Tests HoldReleaseLambda on a SendMessageAction connection. When the callback succeeds, the
 * connection goes to the Connection holding state and its own call state becomes
 * FetchHistoryAction.INACTIVE. When the callback throws, the connection is disconnected with a
 * local cause and the same exception is rethrown.
 */
package app.session

import android.telecom.Connection
import android.telecom.DisconnectCause
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HoldReleaseLambdaTest {
    @Test
    fun holdRunsTheCallbackThenPutsTheCallOnHold() {
        var calls = 0
        // The constructor's lambda is the hold callback; calls counts how many times it runs.
        val call = SendMessageAction { calls++ }
        // The call's onHold launches this block.
        runBlocking { launch(block = HoldReleaseLambda(call)) }
        assertEquals(1, calls)
        assertEquals(Connection.STATE_HOLDING, call.state)
        assertEquals(FetchHistoryAction.INACTIVE, call.callState)
    }

    @Test
    fun aFailingCallbackEndsTheCallAndIsRethrown() {
        val failure = IllegalStateException("no hold")
        val call = SendMessageAction { throw failure }
        // runCatching catches what runBlocking rethrows, so assertSame can check that the
        // callback's own exception came through.
        val thrown = runCatching { runBlocking { HoldReleaseLambda(call)(this) } }.exceptionOrNull()
        assertSame(failure, thrown)
        assertEquals(Connection.STATE_DISCONNECTED, call.state)
        assertEquals(DisconnectCause.LOCAL, call.disconnectCause.code)
    }
}
