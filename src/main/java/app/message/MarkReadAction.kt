/*
 * A suspend block that marks a channel read up to one message through AppDispatchers.
 */
package app.message

import app.chat.store.AppDispatchers
import app.model.schema.MessageBody
import kotlinx.coroutines.CoroutineScope

/** Marks the channel read up to [body]. */
class MarkReadAction(private val body: MessageBody) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException if the body lacks a channel id or a message id.
        AppDispatchers.markAsRead(body.channelId!!, body.id!!)
    }
}
