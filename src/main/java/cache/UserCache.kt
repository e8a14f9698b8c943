package cache

/** The global store under the name the profile sections look users up by. */
typealias UserCache = app.chat.store.AppDispatchers
