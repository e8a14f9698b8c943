/*
 * Uploads a picked image as the profile background, saves it on the profile, then refetches the
 * profile to build the background URL. Progress goes to the ProfileViewModel while uploading.
 * Every exit path resets progress to 0. Errors from the upload, the update or the refetch set
 * errorMessage and leave backgroundUrl unchanged.
 */
package app.profile

import android.net.Uri
import app.chat.store.AppDispatchers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.model.schema.UserProfile
import io.ktor.http.ContentType

class BackgroundUploadTask(
    val file: File,
    val uri: Uri,
    val mimeType: String?,
    val profileViewModel: ProfileViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // This stays null until the refetch succeeds, so the early return below writes null.
        var backgroundUrl: String? = null
        try {
            val fileName = uri.lastPathSegment ?: "background"
            val contentType = ContentType.parse(mimeType ?: "image/*")

            val upload: String = AppDispatchers.upload(
                file,
                fileName,
                "backgrounds",
                contentType,
                { progress -> profileViewModel.setUploadProgress(progress) }
            )

            AppDispatchers.updateProfile(background = upload)
        } catch (e: Exception) {
            profileViewModel.setErrorMessage(e.message)
            profileViewModel.setUploadProgress(0f)
            return
        }

        val myUserId = AppDispatchers.currentUserId
        // With no signed-in user there is nothing to refetch, so backgroundUrl is cleared and
        // progress reset even though the upload succeeded.
        if (myUserId == null) {
            profileViewModel.backgroundUrl.value = backgroundUrl
            profileViewModel.setUploadProgress(0f)
            return
        }

        // A failed refetch is reported and resets progress, as a failed upload does.
        val updatedInfo: UserProfile = try {
            AppDispatchers.fetchProfile(myUserId)
        } catch (e: Exception) {
            profileViewModel.setErrorMessage(e.message)
            profileViewModel.setUploadProgress(0f)
            return
        }
        // Both state holders get the same refetched object, so screens reading either one see the
        // new background.
        profileViewModel.userInfo.value = updatedInfo
        profileViewModel.userProfile.value = updatedInfo

        val bgObj = updatedInfo.background
        val bgUuid = bgObj?.fileId
        // A profile with no background or no fileId gives a null URL, which clears the shown
        // background.
        backgroundUrl = if (bgUuid != null) "https://files.example/autumn/backgrounds/$bgUuid" else null

        profileViewModel.backgroundUrl.value = backgroundUrl
        profileViewModel.setUploadProgress(0f)
    }
}
