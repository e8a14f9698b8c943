package app.model.schema

/** The signed-in or looked-up user under the name the first-commit callers give it. */
typealias ActionState = app.chat.model.User
