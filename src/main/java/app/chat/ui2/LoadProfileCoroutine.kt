/*
 * Loads a user's profile into profile, and sets notFoundFlag when loading fails with the exact
 * message NotFound.
 */
package app.chat.ui2

import androidx.compose.runtime.MutableState
import app.data.ProfileApi
import app.chat.model.User
import app.model.schema.UserProfile
import kotlinx.coroutines.CoroutineScope

internal class LoadProfileCoroutine(val user: User?, val profile: MutableState<UserProfile?>, val notFoundFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a user or user id nothing loads, and both states stay unchanged.
        val userId = user?.id ?: return

        try {
            val result = ProfileApi.load(userId)
            // A null result leaves the previous profile value in place.
            if (result != null) profile.value = result
        } catch (e: Exception) {
            // Other failures change no state; they are only printed.
            if (e.message == "NotFound") {
                notFoundFlag.value = true
            }
            e.printStackTrace()
        }
    }
}
