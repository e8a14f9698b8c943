package media

/** The link annotation kinds under the name LambdaDispatcher gives them. */
typealias MediaType = app.model.schema.MediaType
