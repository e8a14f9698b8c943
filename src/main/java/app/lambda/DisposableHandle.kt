package app.lambda

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/** Ends an effect's [job] when the effect leaves the composition. */
class DisposableHandle(private val job: Job, private val kind: Int) : DisposableEffectResult {
    override fun dispose() = job.cancel()
}
