package app.validation

/** The outcome of checking a form; [entry] names the field that failed. */
data class ValidationResult(val entry: Entry) {
    data class Entry(val id: Any?)
}
