package app.chat.model

/** What a user's messages notify this device of. */
enum class NotificationSetting { All, Mentions, None }
