@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.continuation2

import channels.ChannelIndex
import kotlin.coroutines.jvm.internal.ContinuationImpl
import loading.ChannelIndexLoader

/**
 * Continuation of the suspending [ChannelIndexLoader.load] call. Resuming it
 * stores the result and re-enters that function.
 */
class ResumeContinuation(
    @JvmField val owner: ChannelIndexLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    // Values kept across the suspension point.
    @JvmField
    var `$stateHolder`: ChannelIndex? = null

    @JvmField
    var `$stateCapture`: ChannelIndex? = null

    /**
     * Starts as a successful null; invokeSuspend overwrites it each time, before load is entered
     * again.
     */
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Set before calling load, because load receives this object and the class contract has it
        // read the stored result.
        result = outcome
        // The sign bit marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        return owner.load(this)
    }
}
