package app.profile

import android.net.Uri
import app.ChatApplication
import app.Loopback
import app.chat.model.User
import app.chat.store.AppDispatchers
import app.model.schema.Attachment
import app.model.schema.OnAnchorChange
import app.settle
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileTasksTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val picture = File(app.cacheDir, "me.png").apply { writeText("PNGDATA") }
    private val uri = Uri.parse("content://media/me.png")
    private var server: Loopback? = null

    private fun serve(vararg answers: Pair<String, Pair<Int, String>>): Loopback = Loopback(answers.toMap()).also {
        server = it
        AppDispatchers.baseUrl = it.url + "/api"
        AppDispatchers.filesUrl = it.url + "/files"
    }

    /** A view model with nobody signed in yet, so nothing is fetched on creation. */
    private fun viewModel(): ProfileViewModel {
        AppDispatchers.currentUserId = null
        return ProfileViewModel(app).also { AppDispatchers.currentUserId = "u1" }
    }

    @After
    fun tearDown() {
        server?.close()
        AppDispatchers.currentUserId = null
        AppDispatchers.users.clear()
    }

    @Test
    fun createdThroughTheAppSeedsAvatarAndLoadsProfile() { // G6-J33
        serve("GET /api/users/u1/profile" to (200 to """{"text":"hello","background":{"id":"b1"}}"""))
        AppDispatchers.currentUserId = "u1"
        AppDispatchers.users["u1"] = User(Attachment("a1", null, null, null))
        val vm = app.viewModels.getValue(ProfileViewModel::class.java).get() as ProfileViewModel
        assertEquals("https://files.example/autumn/avatars/a1", vm.avatarUrl.value)
        settle { !vm.isLoading.value }
        assertEquals(OnAnchorChange("hello", Attachment("b1", null, null, null)), vm.userProfile.value)
        assertEquals("https://files.example/autumn/backgrounds/b1", vm.backgroundUrl.value)
    }

    @Test
    fun avatarUploadSavesTheFileIdAndShowsTheNewAvatar() { // G6-J30
        val loopback = serve(
            "POST /files/avatars" to (200 to """{"id":"f1"}"""),
            "PUT /api/users/@me" to (200 to """{"id":"u1","avatar":{"id":"f1"}}"""),
        )
        val vm = viewModel()
        vm.uploadProgress.floatValue = 0.5f
        runBlocking { AvatarUploadTask(picture, uri, "image/png", vm)(this) }
        assertEquals("https://files.example/autumn/avatars/f1", vm.avatarUrl.value)
        assertEquals(0f, vm.uploadProgress.floatValue)
        val upload = loopback.requests[0].second
        assertTrue(upload, "filename=\"me.png\"" in upload && "Content-Type: image/png" in upload && "PNGDATA" in upload)
        assertEquals("PUT /api/users/@me" to """{"avatar":"f1"}""", loopback.requests[1])
    }

    @Test
    fun failedAvatarUploadKeepsTheOldAvatarAndReportsTheError() { // G6-J30 error path
        serve("POST /files/avatars" to (413 to "too big"))
        val vm = viewModel()
        vm.avatarUrl.value = "old"
        runBlocking { AvatarUploadTask(picture, uri, null, vm)(this) }
        assertEquals("old", vm.avatarUrl.value)
        assertEquals("413 Request Entity Too Large", vm.errorMessage.value)
    }

    @Test
    fun backgroundUploadSavesItAndRefetchesTheProfile() { // G6-J31
        val loopback = serve(
            "POST /files/backgrounds" to (200 to """{"id":"f2"}"""),
            "PUT /api/users/@me" to (200 to """{"id":"u1"}"""),
            "GET /api/users/u1/profile" to (200 to """{"text":null,"background":{"id":"f2"}}"""),
        )
        val vm = viewModel()
        runBlocking { BackgroundUploadTask(picture, uri, "image/jpeg", vm)(this) }
        assertEquals("""{"background":"f2"}""", loopback.requests[1].second)
        assertEquals(OnAnchorChange(null, Attachment("f2", null, null, null)), vm.userInfo.value)
        assertEquals("https://files.example/autumn/backgrounds/f2", vm.backgroundUrl.value)
    }

    @Test
    fun profileTextIsSavedThenRefetched() { // G6-J32
        val loopback = serve(
            "PUT /api/users/@me" to (200 to """{"id":"u1"}"""),
            "GET /api/users/u1/profile" to (500 to ""),
        )
        val vm = viewModel()
        vm.userProfile.value = OnAnchorChange("about me", null)
        runBlocking { ProfileLoadTask(vm)(this) }
        assertEquals("PUT /api/users/@me" to """{"text":"about me"}""", loopback.requests[0])
        assertEquals("GET /api/users/u1/profile", loopback.requests[1].first)
        assertEquals("500 Internal Server Error", vm.loadError.value)
    }
}
