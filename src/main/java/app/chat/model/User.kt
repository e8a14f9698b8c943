package app.chat.model

import app.model.schema.Attachment

/** A user as this client caches it. */
data class User(val avatar: Attachment?)
