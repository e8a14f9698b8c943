package app.model.schema

/** An invite to a channel; others join with its code. */
data class Invite(val code: String)
