package app.model.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An error the chat server answered with; a group or direct message channel comes in this shape too (creating a
 * group answers it, the event stream sends the session's conversations): [accepted] is a direct message's open flag.
 */
@Serializable
class ApiErrorBody(@SerialName("_id") val id: String = "", val name: String? = null, val recipients: List<String> = emptyList(),
    @SerialName("channel_type") val type: ChannelType? = null, @SerialName("active") val accepted: Boolean? = null)
