/*
 * Keys a channel by its type, printing as Channel(type=...).
 */
package app.chat.list

import app.model.schema.ChannelType

data class ChannelKey(val type: ChannelType) : SendMessageAction() {
    override fun toString(): String = "Channel(type=$type)"
}
