/*
 * Uploads a picked image as the current user's avatar, then saves it on the profile and derives
 * the avatar URL from the cached user entry. Upload progress is pushed into the ProfileViewModel
 * as it arrives. A failure in either the upload or the profile update sets the error message,
 * resets progress to 0 and returns before avatarUrl is touched.
 */
package app.profile

import android.net.Uri
import app.chat.store.AppDispatchers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.model.schema.Attachment
import app.chat.model.User
import io.ktor.http.ContentType

class AvatarUploadTask(
    val file: File,
    val uri: Uri,
    val mimeType: String?,
    val viewModel: ProfileViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val fileName = uri.lastPathSegment ?: "avatar"
            val contentType = ContentType.parse(mimeType ?: "image/*")

            val upload: String = AppDispatchers.upload(
                file,
                fileName,
                "avatars",
                contentType,
                { progress -> viewModel.setUploadProgress(progress) }
            )

            AppDispatchers.updateProfile(avatar = upload)
        } catch (e: Exception) {
            viewModel.setErrorMessage(e.message)
            viewModel.setUploadProgress(0f)
            return
        }

        val myUserId = AppDispatchers.currentUserId
        val myInfo: User? = AppDispatchers.users.get(myUserId)
        val avatar: Attachment? = myInfo?.avatar
        val uploadKey = avatar?.fileId
        // If the cached user, its avatar or its fileId is missing, updatedUrl is null, so
        // avatarUrl is cleared rather than kept.
        val updatedUrl = if (myInfo != null && avatar != null && uploadKey != null) {
            "https://files.example/autumn/avatars/$uploadKey"
        } else null

        viewModel.avatarUrl.value = updatedUrl
        viewModel.setUploadProgress(0f)
    }
}
