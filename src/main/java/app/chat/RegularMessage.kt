/*
 * Wraps a message body as an ordinary chat list item.
 */
package app.chat

import app.model.schema.MessageBody

data class RegularMessage(
    val message: MessageBody
) : ChatMessage()
