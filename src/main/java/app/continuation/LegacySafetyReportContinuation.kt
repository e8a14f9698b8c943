/*
 * Holds the paused state of SafetyReportSender.postSafetyReportAlt, which keeps this object as its
 * continuation; on resume, invokeSuspend stores the outcome and calls that function again with
 * itself. The suppressions allow use of the internal ContinuationImpl base and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.chat2.SafetyReportSender

class LegacySafetyReportContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedx: Any? = null
    var savedy: Any? = null
    var savedz: Any? = null
    var savedv: Any? = null
    var savedw: Any? = null
    var savedc: Any? = null
    var savedM: Any? = null
    var savedC: Any? = null
    var savedL: Any? = null
    var savedH: Any? = null
    var state = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored unwrapped; for a failed Result it is the internal failure
        // holder, so no exception is thrown here.
        this.result = result.value
        // Sign bit marks the call as a resumption of the suspended function.
        state = state or Int.MIN_VALUE
        // Null goes in for the three leading arguments. Whatever the call returns, including a
        // suspension marker, passes straight back to the caller of invokeSuspend.
        return SafetyReportSender.postSafetyReportAlt(
            null,
            null,
            null,
            this,
        )
    }
}
