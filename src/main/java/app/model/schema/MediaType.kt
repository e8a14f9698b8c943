package app.model.schema

/** Annotation tags put on message text; [isRegistered] tags are tappable links. */
enum class MediaType(val key: String, val isRegistered: Boolean) {
    URL("URL", true),
    ;

    /** The annotation tag, as the link handlers read it. */
    val tag: String get() = key
}
