@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package loading

import app.continuation2.ResumeContinuation
import channels.ChannelIndex
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Loads the channel index from [source]. [load] with a continuation is the compiled shape that
 * ResumeContinuation re-enters once the source has answered.
 */
class ChannelIndexLoader(private val source: suspend () -> ChannelIndex?) {
    suspend fun load(): ChannelIndex? = suspendCoroutineUninterceptedOrReturn<ChannelIndex?> { load(it as ContinuationImpl) }

    fun load(continuation: ContinuationImpl): Any? {
        if (continuation is ResumeContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return continuation.result.getOrThrow()
        }
        return source.startCoroutineUninterceptedOrReturn(ResumeContinuation(this, continuation))
    }
}
