/*
 * Follows a share from another app into ShareTargetActivity from start to send. A content provider
 * registered as SharedFiles serves a PNG and an extensionless file. The activity restores the
 * stored session, and SessionViewModel2 copies both files into the cache. The test then picks a
 * channel, selects an attachment, adds a phrase to the comment through the attach panel and sends.
 * The assertions trace the data from content URIs to cached files, then to the server's stored
 * files and the one message with its content, channel and attachment ids.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.click
import app.fieldTexts
import app.layOut
import app.screenTexts
import app.seedServer
import app.semanticsNodes
import app.settle
import app.texts
import chat.stoat.activities.ShareTargetActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
class AttachmentPickerContentTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val server = ChatServer().start()

    @After
    fun tearDown() {
        // Clearing the token stops a signed-in state from leaking into later tests that read
        // AppDispatchers.
        AppDispatchers.token = null
        server.stop()
    }

    @Test
    fun anImageSharedFromAnotherAppGoesWithItsPanelsToTheChosenChannel() {
        // Alice, in server S1, signed in once; the app isn't running when she shares an image and a file.
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
        // Starts signed out, so the activity has to restore the session from the token stored
        // below.
        AppDispatchers.token = null
        val token = server.signUp("alice")
        // Server S1 has alice as a member and channels C1 General and C2 Random; General is
        // clicked later, which is why the message lands in C1.
        server.seedServer("S1", listOf(server.userId(token)), "C1" to "General", "C2" to "Random")
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        // Registers the provider under the authority used by both shared URIs, so the activity can
        // open them.
        Robolectric.setupContentProvider(SharedFiles::class.java, "other.app.files")
        // ACTION_SEND_MULTIPLE carries the text look plus a list of two streams, a .png and a file
        // with no extension.
        val intent = Intent(app, ShareTargetActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE).putExtra(Intent.EXTRA_TEXT, "look")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.parse("content://other.app.files/cat.png"), Uri.parse("content://other.app.files/notes")))
        val activity = Robolectric.buildActivity(ShareTargetActivity::class.java, intent).setup().get()
        // ViewModelProvider returns the activity's own instance, so the test observes the same
        // attachment list the screen uses.
        val vm = ViewModelProvider(activity)[SessionViewModel2::class.java]
        // Channels load and files are copied after setup, so the test waits for both the General
        // entry and two attachments.
        settle { activity.layOut(); "General" in activity.screenTexts() && vm.attachmentList.size == 2 }
        // The file without an extension is typed application/octet-stream.
        assertEquals(listOf("image/png", "application/octet-stream"), vm.attachmentList.map { it.mimeType })
        assertEquals(File(app.cacheDir, "cat.png"), vm.attachmentList[0].file)
        // Each file is closed once copied.
        assertTrue(SharedFiles.opened.isNotEmpty() && SharedFiles.opened.none { it.fileDescriptor.valid() })
        // Choosing General opens the composer for channel C1.
        activity.click("General")
        // The comment's field shows the comment as it stands: the shared text.
        settle { activity.layOut(); "look" in activity.fieldTexts() }
        // The attachment panel lists the files; a row selects its file for the panel's upload.
        assertTrue(activity.screenTexts().toString(), activity.screenTexts().containsAll(listOf("../cat.png", "../notes", "Upload")))
        // Clicking a row marks its attachment as selected; rows show the file name as a relative
        // path.
        activity.click("../cat.png")
        settle { vm.attachmentList[0].selected }
        // Attach opens the phrase panel; a phrase is added to the comment, and the panel's button closes it.
        activity.click("Attach")
        settle { activity.layOut(); "Add" in activity.screenTexts() }
        // Takes the last node that accepts SetText, which is expected to be the panel's phrase
        // field.
        val phrase = activity.window.decorView.semanticsNodes(false).last { SemanticsActions.SetText in it.config }
        // Sets the field's text through the semantics action instead of typing.
        phrase.config[SemanticsActions.SetText].action!!(AnnotatedString("cat"))
        // Add is enabled only once its node has no Disabled property, so the click waits for that.
        settle { activity.window.decorView.semanticsNodes(true).any { "Add" in it.texts() && SemanticsProperties.Disabled !in it.config } }
        activity.click("Add")
        activity.click("Close")
        settle { activity.layOut(); "Add" !in activity.screenTexts() }
        // The phrase is appended to the shared text, separated by a space.
        assertTrue(activity.fieldTexts().toString(), "look cat" in activity.fieldTexts())
        activity.click("Send")
        // Sending finishes the activity, so the server is read only after that.
        settle { activity.isFinishing }
        val message = server.messages.values.single()
        assertEquals("look cat", message["content"]?.jsonPrimitive?.content)
        assertEquals("C1", message["channel"]?.jsonPrimitive?.content)
        // Both sides are sorted, so order does not matter; the equality shows that every stored
        // attachment is referenced by the message.
        assertEquals(server.attachments.keys.sorted(), message["attachments"]!!.jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content }.sorted())
        // Both stored files decode to the same text.
        assertEquals(listOf("hello", "hello"), server.files.values.map { it.decodeToString() })
        // The panel's progress is the upload's, over all files.
        assertEquals(1f, vm.uploadProgress.floatValue)
    }
}
