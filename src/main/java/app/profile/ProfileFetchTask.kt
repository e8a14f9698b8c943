package app.profile

import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope

/** Loads the profile of [userId] into the editor; a failure is kept in loadError. */
class ProfileFetchTask(val viewModel: ProfileViewModel, val userId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val profile = AppDispatchers.fetchProfile(userId)
            viewModel.userInfo.value = profile
            viewModel.userProfile.value = profile
            profile.background?.fileId?.let { viewModel.backgroundUrl.value = "https://files.example/autumn/backgrounds/$it" }
        } catch (e: Exception) {
            viewModel.loadError.value = e.message
        }
        viewModel.isLoading.value = false
    }
}
