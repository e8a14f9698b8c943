package A0

import app.chat.model.Presence
import app.chat.model.User
import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Presence picker callback (kind 21): saves [presence] as the signed-in user's presence, then runs [onSaved]. */
class SavePresenceAction(private val onSaved: Any?, private val scope: CoroutineScope, private val user: User, private val kind: Int) : (Presence) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(presence: Presence) {
        scope.launch {
            AppDispatchers.updateStatus(user.status?.text, presence)
            (onSaved as () -> Unit)()
        }
    }
}
