package api

import kotlinx.serialization.Serializable

/** The chat server's answer when it refuses a call. */
@Serializable
class ErrorResponse(val type: String? = null, val message: String)
