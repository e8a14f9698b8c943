package app.entry

import app.chat.store.AppDispatchers
import app.model.schema.MessageBody
import kotlinx.coroutines.CoroutineScope

/** Adds the user's reaction [entry] (emoji to users) to [body]. */
class EntryAction(private val body: MessageBody, private val entry: Map.Entry<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDispatchers.post("/channels/${body.channelId}/messages/${body.id}/reactions/${entry.key}", ByteArray(0), method = "PUT")
    }
}
