package app.lambda

/** What runs once a send has gone through. */
fun interface CompletionAction {
    operator fun invoke()
}
