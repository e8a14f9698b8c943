/*
 * When launched, passes the link and the running coroutine scope to the open callback.
 */
package app.report

import kotlinx.coroutines.CoroutineScope

/** Hands [link] to [open]. */
class OpenAction(private val open: (Any?, Any?) -> Any?, private val link: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        open(link, scope)
    }
}
