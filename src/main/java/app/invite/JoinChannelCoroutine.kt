package app.invite

import androidx.compose.runtime.MutableState
import app.chat.store.AppDispatchers
import kotlinx.coroutines.Job

/**
 * Joins the channel, stops the placeholder refresh job and shows the
 * returned code; when the join fails the code becomes "error".
 */
class JoinChannelCoroutine(
    private val channelId: String,
    private val job: MutableState<Job?>,
    private val done: MutableState<Boolean>,
    private val code: MutableState<String>,
) {
    suspend fun run() {
        try {
            val result = AppDispatchers.join(channelId)
            // done is set before code, so the refresh effect retriggered by the new code launches
            // no new loop.
            job.value?.cancel()
            done.value = true
            code.value = result.code
        } catch (e: Throwable) {
            done.value = true
            code.value = "error"
        }
    }
}
