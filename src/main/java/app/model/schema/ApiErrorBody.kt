package app.model.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An error the chat server answered with; creating a group channel answers the new channel in this shape. */
@Serializable
class ApiErrorBody(@SerialName("_id") val id: String = "", val name: String? = null, val recipients: List<String> = emptyList(),
    val type: ChannelType? = null, val accepted: Boolean? = null)
