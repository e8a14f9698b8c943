/*
 * Composes two ContentLambda instances in one activity and checks their labels. It also runs
 * PendingLaunch in a runBlocking scope with a LogcatLogger installed that records each message.
 * The logger is uninstalled after every test.
 */
package app.ui.actions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.screenTexts
import app.settle
import kotlinx.coroutines.runBlocking
import logcat.LogPriority
import logcat.LogcatLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiActionsTest {
    @After fun uninstall() = LogcatLogger.uninstall()

    @Test
    fun restartLambdasComposeTheirLabels() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContentLambda("Inbox", Modifier, 0, 0).invoke(currentComposer, 1)
            ContentLambda("Recent", Modifier, 0, 1).invoke(currentComposer, 1)
        }
        settle { activity.screenTexts().size == 2 }
        assertEquals(listOf("Inbox", "Recent"), activity.screenTexts())
    }

    @Test
    fun launchesTheTaskOfItsKindUnderTheTitle() {
        val logged = mutableListOf<String>()
        LogcatLogger.install(object : LogcatLogger {
            // Every priority counts as loggable, so no message is filtered out before log.
            override fun isLoggable(priority: LogPriority) = true
            override fun log(priority: LogPriority, tag: String, message: String) { logged += message }
        })
        runBlocking {
            // runBlocking waits for the launched children, so both messages are logged before the
            // assertion. A last argument of 0 gives the Action prefix and 1 gives the Profile
            // prefix.
            PendingLaunch(this, "sync", 0).invoke()
            PendingLaunch(this, "avatar", 1).invoke()
        }
        assertEquals(listOf("Action: sync", "Profile: avatar"), logged)
    }
}
