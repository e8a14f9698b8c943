/*
 * A suspend block that adds one reaction to a message or removes it, using the entry key's text as
 * the emoji.
 */
package helpers

import app.chat.store.AppDispatchers
import app.chat2.ReactionApi
import app.model.schema.MessageBody
import io.ktor.http.encodeURLPathPart
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adds the reaction [entry] names to [message] when [increment], else takes it away. */
class ReactionUpdate(
    val increment: Boolean,
    val message: MessageBody,
    val entry: Map.Entry<*, *>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val emoji = entry.key.toString()
        if (increment) {
            // Both ids must be set here; a null one throws before any request goes out.
            ReactionApi.addReaction(message.channelId!!, message.id!!, emoji)
        } else {
            // The emoji is encoded as a path segment, so characters such as '/' can't split the
            // URL.
            AppDispatchers.post("/channels/${message.channelId}/messages/${message.id}/reactions/${emoji.encodeURLPathPart()}", ByteArray(0), method = "DELETE")
        }
    }
}
