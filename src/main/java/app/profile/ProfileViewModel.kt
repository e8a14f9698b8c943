/*
 * Holds the profile screen's Compose state, which the upload and load tasks write back into. On
 * creation with a signed-in user, it shows the cached avatar URL at once. It also launches
 * ProfileFetchTask in viewModelScope, so the fetch is cancelled when the view model is cleared.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.store.AppDispatchers
import kotlinx.coroutines.launch
import app.model.schema.UserProfile

class ProfileViewModel(val context: Context) : ViewModel() {
    val avatarUrl = mutableStateOf<String?>(null)
    val backgroundUrl = mutableStateOf<String?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    /**
     * This starts true, and nothing in this class sets it to false.
     */
    val isLoading = mutableStateOf(true)
    val loadError = mutableStateOf<String?>(null)
    val userInfo = mutableStateOf<UserProfile?>(null)
    /**
     * The upload tasks reset this to 0 after every finished or failed upload.
     */
    val uploadProgress = mutableFloatStateOf(0f)
    val userProfile = mutableStateOf<UserProfile?>(null)

    init {
        val userId = AppDispatchers.currentUserId
        if (userId != null) {
            val savedUser = AppDispatchers.users.get(userId)
            // The avatar URL is built only when the cached user has an avatar with a fileId, and
            // otherwise it stays null.
            savedUser?.avatar?.fileId?.let { uploadKey ->
                avatarUrl.value = "https://files.example/autumn/avatars/$uploadKey"
            }
            viewModelScope.launch { ProfileFetchTask(this@ProfileViewModel, userId)(this) }
        }
    }

    fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }

    fun setUploadProgress(progress: Float) {
        uploadProgress.floatValue = progress
    }
}
