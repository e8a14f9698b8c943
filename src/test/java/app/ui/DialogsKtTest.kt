/*
 * Composes showConfirmDialog for a ReportDialogLambda in a Robolectric activity. It checks the
 * dialog's three texts, and that OK and then Cancel reach the confirm action and the dismiss
 * callback in that order.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.report.ReportDialogLambda
import app.ui.media.ComposeRoots
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsKtTest {
    @Test
    fun confirmDialogShowsTheModelAndDismisses() {
        val pressed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { showConfirmDialog(ReportDialogLambda({ pressed += "ok" }, 7)) { pressed += "dismiss" } }
        // The dialog composes after setContent returns, so the texts are read only once OK is on
        // screen.
        ComposeRoots.waitFor("OK")
        assertEquals(listOf("Report", "OK", "Cancel"), ComposeRoots.texts())
        ComposeRoots.click("OK")
        ComposeRoots.click("Cancel")
        assertEquals(listOf("ok", "dismiss"), pressed)
    }
}
