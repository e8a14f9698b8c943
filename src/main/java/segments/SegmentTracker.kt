package segments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/** Segment clicks are reported as messages on [output], emitted in [scope]. */
class SegmentTracker(val scope: CoroutineScope) {
    val output = MutableSharedFlow<String>(replay = 1)
}

/** Emits [message] on [output]. */
class EmitMessageLambda(
    private val output: MutableSharedFlow<String>,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        output.emit(message)
    }
}
