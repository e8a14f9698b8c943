package app.invite

import androidx.compose.runtime.MutableState
import app.chat.store.AppDispatchers
import app.session.SessionHolder
import app.session.UriWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Joins the invite [link] names (its last path segment, or the part after the scheme of a link with no path), raising
 * [joining] while it runs; the session then holds the channel to open: the joined group, or the joined server's first.
 */
class InviteAction(private val session: SessionHolder, private val link: UriWrapper, private val joining: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        joining.value = true
        val code = link.uri.lastPathSegment ?: link.uri.schemeSpecificPart
        try {
            val joined = Json.parseToJsonElement(AppDispatchers.post("/invites/$code", ByteArray(0))).jsonObject
            session.joined.value = (joined["channels"]?.jsonArray?.firstOrNull() ?: joined.getValue("_id")).jsonPrimitive.content
        } catch (e: Exception) {
            session.error.value = e.message
        }
        joining.value = false
    }
}
