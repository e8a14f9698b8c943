package app.profile

import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Signs out of [settings]' account: forgets the session. */
class SignOutAction(val settings: AccountSettings, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDispatchers.logout()
    }
}
