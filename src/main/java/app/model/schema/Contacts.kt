package app.model.schema

import androidx.compose.runtime.mutableStateListOf

/** A relationship with another user ([userId]): "Friend", "Incoming", "Outgoing" or "Blocked", and whether they are online. */
data class Relationship(val type: String, val online: Boolean?, val userId: String? = null)

/** The signed-in user's contacts. */
class Contacts {
    val relationships = mutableStateListOf<Relationship>()
}
