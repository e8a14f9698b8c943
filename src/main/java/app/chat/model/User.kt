package app.chat.model

import app.model.schema.Attachment

/**
 * A user as this client caches it; [id] is the user's id, [createdAt] when the account was made (ISO-8601),
 * [flags] its account flags and [bot] its bot details when it is a bot.
 */
data class User(
    val avatar: Attachment?,
    @JvmField val id: String? = null,
    @JvmField val username: String? = null,
    val discriminator: String? = null,
    @JvmField val displayName: String? = null,
    val status: UserStatus? = null,
    val online: Boolean? = null,
    val createdAt: String? = null,
    val flags: Long? = null,
    val bot: Bot? = null,
) {
    /** The name shown for the user, their status line and presence. */
    val title get() = displayName ?: username
    val detail get() = status?.text.orEmpty()
    val presence get() = status?.presence

    /** The id the store keeps the user under. */
    val key get() = id
}

/** A user's status line and chosen presence. */
data class UserStatus(val text: String? = null, val presence: Presence? = null)

enum class Presence { Online, Idle, Focus, Busy, Invisible }

/** A bot account's details: [ownerId] is the user who owns it. */
data class Bot(val ownerId: String? = null)
