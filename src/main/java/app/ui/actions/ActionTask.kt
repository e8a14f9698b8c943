package app.ui.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat

/** A background action named [title]: records that it ran. */
class ActionTask(private val title: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.logcat(LogPriority.INFO) { "Action: $title" }
    }
}
