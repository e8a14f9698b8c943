package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat

/** A background profile task named [title]: records that it ran. */
class ProfileTask(private val title: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.logcat(LogPriority.INFO) { "Profile: $title" }
    }
}
