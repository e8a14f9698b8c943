package app.lambda

/** The receiver a [ScopeResult] is built around. */
open class ScopeHolder
