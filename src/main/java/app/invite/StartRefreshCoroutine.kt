/*
 * Launches the placeholder-refresh loop in the given scope only if the join hasn't finished and no
 * job is recorded yet. It stores the new job, so later calls skip the launch.
 */
package app.invite

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartRefreshCoroutine(
    private val scope: CoroutineScope,
    private val job: MutableState<Job?>,
    private val done: MutableState<Boolean>,
    private val code: MutableState<String>,
) {
    fun run() {
        if (!done.value && job.value == null) {
            job.value = scope.launch {
                CodeRefreshLoop(done = done, code = code).run()
            }
        }
    }
}
