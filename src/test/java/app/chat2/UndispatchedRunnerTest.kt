/*
 * Checks runUndispatched as used from a ScopeCoroutine. It returns a quick result at once, hands
 * back a result after a suspension, and rethrows the block's failure. Under its own scope's
 * timeout it returns the block's value unless alwaysRethrow is set. Suppressing the visibility
 * errors lets the test reach ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UndispatchedRunnerTest {
    /** A scope started the way coroutineScope and withTimeout start theirs. */
    private suspend fun <T> scoped(alwaysRethrow: Boolean, block: suspend ScopeCoroutine<T>.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val owner = ScopeCoroutine(uCont.context, uCont)
            runUndispatched(owner, alwaysRethrow, owner, block)
        }

    @Test
    fun returnsTheResultAtOnceOrAfterASuspension() = runBlocking {
        assertEquals(1, scoped(true) { 1 })
        // delay(1) makes the block suspend, so its value arrives by resuming the caller rather
        // than as a direct return.
        assertEquals(2, scoped(true) { delay(1); 2 })
    }

    @Test
    fun rethrowsTheBlocksFailure() {
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { scoped<Int>(true) { error("boom") } } }
        assertEquals("boom", error.message)
    }

    @Test
    fun itsOwnTimeoutHandsBackTheBlocksResultUnlessAlwaysRethrown() = runBlocking {
        // The timeout names this scope as its coroutine, so with alwaysRethrow false the block's 5
        // is returned.
        assertEquals(5, scoped(false) { cancel(TimeoutCancellationException("late", this)); 5 })
        assertThrows(TimeoutCancellationException::class.java) {
            runBlocking { scoped(true) { cancel(TimeoutCancellationException("late", this)); 5 } }
        }
        // Ends the block with Unit so the test method returns void, as JUnit requires.
        Unit
    }
}
