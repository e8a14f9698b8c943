/*
 * Checks that the suspend answer and disconnect callbacks built from a CallSession log one debug
 * line per call, tagged with the session's name, through whatever logcat logger is installed. A
 * fake logger appends each formatted line to a list and answers loggability from a flag. Each test
 * sets the flag, installs the logger, runs both callbacks in order inside runBlocking and compares
 * the list. The logger is uninstalled after every test.
 */
package app.ui.callbacks

import android.telecom.DisconnectCause
import concurrency.CallSession
import kotlinx.coroutines.runBlocking
import logcat.LogPriority
import logcat.LogcatLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallEventsTest {
    private val logged = mutableListOf<String>()
    /**
     * Read on every isLoggable call, so it must be set before the callbacks run.
     */
    private var loggable = true

    private fun install() = LogcatLogger.install(object : LogcatLogger {
        override fun isLoggable(priority: LogPriority) = loggable
        override fun log(priority: LogPriority, tag: String, message: String) { logged += "$priority $tag: $message" }
    })

    @After fun uninstall() = LogcatLogger.uninstall()

    // The telecom call hands these to the system as its onAnswer and onDisconnect callbacks.
    @Suppress("UNCHECKED_CAST")
    private fun callbacks(session: CallSession) =
        CallAnsweredSuspend(session, null) as suspend (Int) -> Unit to CallEndedSuspend(session, null) as suspend (DisconnectCause?) -> Unit

    @Test
    fun logsAnsweredAndEndedCallsUnderTheSessionsName() {
        install()
        val (onAnswer, onDisconnect) = callbacks(CallSession())
        runBlocking {
            onAnswer(2)
            onDisconnect(null)
        }
        // The int and the cause are printed as given, so a null cause shows as the word null.
        assertEquals(listOf("DEBUG CallSession: Call answered with 2", "DEBUG CallSession: Call ended with cause null"), logged)
    }

    @Test
    fun logsNothingWhenDebugIsNotLoggable() {
        // Set before install and before the callbacks run. The empty list then shows that the
        // callbacks ask isLoggable before formatting or logging anything.
        loggable = false
        install()
        val (onAnswer, onDisconnect) = callbacks(CallSession())
        runBlocking {
            onAnswer(1)
            onDisconnect(DisconnectCause(DisconnectCause.LOCAL))
        }
        assertEquals(emptyList<String>(), logged)
    }
}
