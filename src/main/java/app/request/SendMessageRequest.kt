package app.request

import kotlinx.serialization.Serializable

/** A message sent over the event stream: the draft's text. */
@Serializable
class SendMessageRequest(val content: String)
