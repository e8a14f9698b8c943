package push

import kotlinx.serialization.Serializable

/** This device's push registration: the push service and its token. */
@Serializable
class PushSubscription(val service: String, val data: String)
