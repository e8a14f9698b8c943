package app.model.schema

/** The signed-in session that the root screen is given. */
class SessionInfo
