package app.chat.list

/** Base of the drawer list's keys. */
open class SendMessageAction
