package app.model.schema

/** Kinds of content marked in rendered text; [tag] is the annotation tag it is marked under. */
enum class MediaType(val tag: String) {
    URL("URL"),
}
