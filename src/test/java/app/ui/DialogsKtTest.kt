package app.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.report.ReportDialogLambda
import app.screenTexts
import app.seedServer
import app.settle
import app.ui.media.ComposeRoots
import chat.stoat.activities.ShareTargetActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class DialogsKtTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val server = ChatServer().start()

    @After
    fun tearDown() {
        AppDispatchers.token = null
        server.stop()
    }

    @Test
    fun confirmDialogShowsTheModelAndDismisses() { // G4-J36
        val pressed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { showConfirmDialog(ReportDialogLambda({ pressed += "ok" }, 7)) { pressed += "dismiss" } }
        ComposeRoots.waitFor("OK")
        assertEquals(listOf("Report", "OK", "Cancel"), ComposeRoots.texts())
        ComposeRoots.click("OK")
        ComposeRoots.click("Cancel")
        assertEquals(listOf("ok", "dismiss"), pressed)
    }

    @Test
    fun sharedFilesOpenTheShareSheet() { // G4-J11, through ComposableAction kind 0
        // Alice, in server S1 with channel General, signed in once; the app isn't running when she shares.
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = null
        AppDispatchers.channels.clear()
        val token = server.signUp("alice")
        server.seedServer("S1", listOf(server.userId(token)), "C1" to "General")
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        Robolectric.setupContentProvider(SharedFiles::class.java, "other.app.files")
        val intent = Intent(app, ShareTargetActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE).putExtra(Intent.EXTRA_TEXT, "look")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.parse("content://other.app.files/typed"), Uri.parse("content://other.app.files/untyped")))
        val activity = Robolectric.buildActivity(ShareTargetActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[SessionViewModel2::class.java]
        settle { "General" in activity.screenTexts() && vm.attachmentList.size == 2 }
        assertTrue(activity.screenTexts().toString(), "Share" in activity.screenTexts() && "General" in activity.screenTexts())
        assertEquals(listOf("text/plain", "application/octet-stream"), vm.attachmentList.map { it.mimeType })
        assertEquals("look", vm.selectedId.value)
    }
}
