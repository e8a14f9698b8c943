package helpers

/** The interpolation helpers under the name TaggedLambda gives them. */
typealias Interpolation = util.Interpolation
