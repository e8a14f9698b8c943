package app.entry

import app.chat2.ReactionApi
import app.model.schema.MessageBody
import kotlinx.coroutines.CoroutineScope

/** Adds the user's reaction [entry] (emoji to users) to [body]. */
class AddReactionAction(private val body: MessageBody, private val entry: Map.Entry<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReactionApi.addReaction(body.channelId!!, body.id!!, entry.key.toString())
    }
}
