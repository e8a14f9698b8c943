/*
 * Wraps a message body as a system entry in the chat list.
 */
package app.chat

import app.model.schema.MessageBody

data class SystemMessage(
    val message: MessageBody
) : ChatMessage()
