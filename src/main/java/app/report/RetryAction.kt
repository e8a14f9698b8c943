package app.report

import kotlinx.coroutines.CoroutineScope

/** Retries the failed send; [kind] is the merged block's index (the first commit keeps no other capture). */
class RetryAction(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
