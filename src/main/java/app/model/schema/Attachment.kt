package app.model.schema

/** A file stored on the file server, by its id. */
data class Attachment(val id: String)
