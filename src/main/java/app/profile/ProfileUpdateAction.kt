package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the profile's text (ProfileLoadTask), then runs [onSaved]; a failure stays in the profile's loadError. */
class ProfileUpdateAction(val profile: ProfileViewModel, val onSaved: () -> Unit, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        profile.loadError.value = null
        ProfileLoadTask(profile)(scope)
        if (profile.loadError.value == null) onSaved()
    }
}
