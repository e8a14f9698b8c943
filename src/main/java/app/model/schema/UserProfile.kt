package app.model.schema

/** A user's profile: its text and background image. */
data class UserProfile(val text: String?, val background: Attachment?)
