package app.profile

import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the profile's text, then runs [onSaved]; a failure is kept in the profile's error. */
class ProfileUpdateAction(val profile: LaunchedChannel, val onSaved: () -> Unit, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppDispatchers.updateProfile(text = profile.text.value)
        } catch (e: Exception) {
            profile.error.value = e.message
            return
        }
        onSaved()
    }
}
