package store

/** The global store under the name the conversation list's first-commit code gives it. */
typealias AppStore = app.chat.store.AppDispatchers
