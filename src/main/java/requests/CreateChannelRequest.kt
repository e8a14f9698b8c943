package requests

import kotlinx.serialization.Serializable

/** Body of a group-channel creation: its name and the users to add. */
@Serializable
class CreateChannelRequest(val name: String, val users: List<String>)
