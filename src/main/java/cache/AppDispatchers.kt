package cache

/** The global store under the name the profile and dispatch lambdas give it. */
typealias AppDispatchers = app.chat.store.AppDispatchers
