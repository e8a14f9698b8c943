package app.invite

import androidx.compose.runtime.MutableState
import app.chat.store.AppDispatchers
import app.session.SessionHolder
import app.session.UriWrapper
import kotlinx.coroutines.CoroutineScope

/** Joins the invite [link] names (the part after the scheme), raising [joining] while it runs. */
class InviteAction(private val session: SessionHolder, private val link: UriWrapper, private val joining: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        joining.value = true
        val code = link.uri.schemeSpecificPart
        try {
            AppDispatchers.post("/invites/$code", ByteArray(0))
            session.joined.value = code
        } catch (e: Exception) {
            session.error.value = e.message
        }
        joining.value = false
    }
}
