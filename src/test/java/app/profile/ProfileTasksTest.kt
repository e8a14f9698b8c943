package app.profile

import android.net.Uri
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.model.schema.Attachment
import app.model.schema.OnAnchorChange
import app.settle
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
    private val picture = File(app.cacheDir, "me.png").apply { writeText("PNGDATA") }
    private val uri = Uri.parse("content://media/me.png")
    private val server = ChatServer().start()
    private val token = server.signUp("alice")
    private val alice = server.userId(token)

    @Before
    fun pointAtServer() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
    }

    private fun signIn() = runBlocking { AppDispatchers.restoreSession(token) }

    /** A view model made while nobody was signed in, so nothing is fetched on creation; then Alice signs in. */
    private fun viewModel(): ProfileViewModel {
        AppDispatchers.currentUserId = null
        return ProfileViewModel(app).also { signIn() }
    }

    /** The file the server keeps as Alice's [field] (in her profile when [inProfile]). */
    private fun saved(field: String, inProfile: Boolean = false) =
        server.users.getValue(alice).let { if (inProfile) it.getValue("profile").jsonObject else it }.getValue(field).jsonObject

    @After
    fun tearDown() = server.stop()

    @Test
    fun createdThroughTheAppSeedsAvatarAndLoadsProfile() { // G6-J33
        server.users[alice] = buildJsonObject {
            put("_id", alice); put("username", "alice"); put("avatar", buildJsonObject { put("id", "a1") })
            put("profile", buildJsonObject { put("text", "hello"); put("background", buildJsonObject { put("id", "b1") }) })
        }
        signIn()
        val vm = app.viewModels.getValue(ProfileViewModel::class.java).get() as ProfileViewModel
        assertEquals("https://files.example/autumn/avatars/a1", vm.avatarUrl.value)
        settle { !vm.isLoading.value }
        assertEquals(OnAnchorChange("hello", Attachment("b1", null, null, null)), vm.userProfile.value)
        assertEquals("https://files.example/autumn/backgrounds/b1", vm.backgroundUrl.value)
    }

    @Test
    fun avatarUploadSavesTheFileIdAndShowsTheNewAvatar() { // G6-J30
        val vm = viewModel()
        vm.uploadProgress.floatValue = 0.5f
        runBlocking { AvatarUploadTask(picture, uri, "image/png", vm)(this) }
        val avatar = saved("avatar")
        val id = avatar["id"]!!.jsonPrimitive.content
        assertEquals("https://files.example/autumn/avatars/$id", vm.avatarUrl.value)
        assertEquals(0f, vm.uploadProgress.floatValue)
        assertEquals(listOf("me.png", "image/png"), listOf(avatar["filename"], avatar["content_type"]).map { it!!.jsonPrimitive.content })
        assertEquals("PNGDATA", server.files.getValue("avatars/$id").decodeToString())
        // The saved user replaces the cached one whole.
        assertEquals("alice", AppDispatchers.users[alice]?.username)
    }

    @Test
    fun failedAvatarUploadKeepsTheOldAvatarAndReportsTheError() { // G6-J30 error path
        server.fileSizeLimit = 4
        val vm = viewModel()
        vm.avatarUrl.value = "old"
        runBlocking { AvatarUploadTask(picture, uri, null, vm)(this) }
        assertEquals("old", vm.avatarUrl.value)
        assertEquals("413 Payload Too Large", vm.errorMessage.value)
    }

    @Test
    fun backgroundUploadSavesItAndRefetchesTheProfile() { // G6-J31
        val vm = viewModel()
        runBlocking { BackgroundUploadTask(picture, uri, "image/jpeg", vm)(this) }
        val id = saved("background", inProfile = true)["id"]!!.jsonPrimitive.content
        assertEquals(OnAnchorChange(null, Attachment(id, "me.png", "image/jpeg", "backgrounds")), vm.userInfo.value)
        assertEquals("https://files.example/autumn/backgrounds/$id", vm.backgroundUrl.value)
    }

    @Test
    fun profileTextIsSavedThenRefetched() { // G6-J32
        val vm = viewModel()
        vm.userProfile.value = OnAnchorChange("about me", null)
        runBlocking { ProfileLoadTask(vm)(this) }
        assertEquals(OnAnchorChange("about me", null), vm.userInfo.value)
        assertEquals("about me", server.users.getValue(alice).getValue("profile").jsonObject["text"]?.jsonPrimitive?.content)
    }
}
