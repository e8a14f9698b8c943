package state

/** The screens' saveable-state factory under the name the top-level host gives it. */
typealias StateInitializers = theme.StateFactory
