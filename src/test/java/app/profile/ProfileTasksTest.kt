/*
 * Tests the profile view model and the avatar upload task against an in-process ChatServer under
 * Robolectric. Each test instance starts a server, signs up alice and reads back her id. Before
 * each test the AppDispatchers base and files URLs point at that server, and after each test the
 * server is stopped. One test seeds alice's user document, signs in, and takes the view model from
 * the application's registry, checking that the avatar URL is set at once and that the profile and
 * background arrive once loading ends. The other test lowers the server's file size limit so an
 * avatar upload is refused.
 */
package app.profile

import android.net.Uri
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.model.schema.Attachment
import app.model.schema.UserProfile
import app.settle
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ProfileTasksTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    /**
     * The picture holds seven characters of text, so the limit of 4 set in the error test is
     * exceeded.
     */
    private val picture = File(app.cacheDir, "me.png").apply { writeText("PNGDATA") }
    private val uri = Uri.parse("content://media/me.png")
    /**
     * Properties initialise in order, so the server is started before signUp and userId are called
     * on it.
     */
    private val server = ChatServer().start()
    private val token = server.signUp("alice")
    private val alice = server.userId(token)

    @Before
    fun pointAtServer() {
        // Reset before every test so that AppDispatchers calls reach this instance's server and
        // not one left from an earlier test.
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
    }

    private fun signIn() = runBlocking { AppDispatchers.restoreSession(token) }

    /** A view model made while nobody was signed in, so nothing is fetched on creation; then Alice signs in. */
    private fun viewModel(): ProfileViewModel {
        AppDispatchers.currentUserId = null
        return ProfileViewModel(app).also { signIn() }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun createdThroughTheAppSeedsAvatarAndLoadsProfile() {
        // Seeds alice's document before signing in, so the session restore and the view model read
        // avatar id a1 and background id b1 from it.
        server.users[alice] = buildJsonObject {
            put("_id", alice); put("username", "alice"); put("avatar", buildJsonObject { put("id", "a1") })
            put("profile", buildJsonObject { put("text", "hello"); put("background", buildJsonObject { put("id", "b1") }) })
        }
        signIn()
        // The instance the application created itself after sign-in, not one built by the test.
        val vm = app.viewModels.getValue(ProfileViewModel::class.java).get() as ProfileViewModel
        // Checked before any waiting, so the avatar URL must already be set when the view model is
        // obtained; it ends in the avatars folder and id a1.
        assertEquals("https://files.example/autumn/avatars/a1", vm.avatarUrl.value)
        // Waits for the profile fetch to finish before reading its results.
        settle { !vm.isLoading.value }
        assertEquals(UserProfile("hello", Attachment("b1", null, null, null)), vm.userProfile.value)
        assertEquals("https://files.example/autumn/backgrounds/b1", vm.backgroundUrl.value)
    }

    @Test
    fun failedAvatarUploadKeepsTheOldAvatarAndReportsTheError() { // the error path
        server.fileSizeLimit = 4
        val vm = viewModel()
        // A marker value that shows the failed upload leaves the avatar untouched.
        vm.avatarUrl.value = "old"
        // Invoked directly with the runBlocking scope as receiver, so the upload has ended before
        // the assertions run.
        runBlocking { AvatarUploadTask(picture, uri, null, vm)(this) }
        assertEquals("old", vm.avatarUrl.value)
        assertEquals("413 Payload Too Large", vm.errorMessage.value)
    }
}
