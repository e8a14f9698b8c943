/*
 * Saves the view model's current profile text, then refetches the current user's profile into both
 * userInfo and userProfile. Any exception is written to loadError. This includes the
 * NullPointerException from !! when no user is signed in, which happens after the text update has
 * already been sent.
 */
package app.profile

import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import app.model.schema.UserProfile

class ProfileLoadTask(val viewModel: ProfileViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val currentInfo: UserProfile? = viewModel.userProfile.value
            AppDispatchers.updateProfile(text = currentInfo?.text)
            val dispatchersId = AppDispatchers.currentUserId!!
            val updatedInfo: UserProfile = AppDispatchers.fetchProfile(dispatchersId)
            viewModel.userInfo.value = updatedInfo
            viewModel.userProfile.value = updatedInfo
        } catch (e: Exception) {
            viewModel.loadError.value = e.message
        }
    }
}
