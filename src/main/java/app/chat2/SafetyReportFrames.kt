@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import app.continuation.StepAContinuation
import app.continuation.StepBContinuation
import app.continuation.StepCContinuation
import app.model.schema.ContentReportReason
import app.model.schema.ContentReportReasonV2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The three safety-report posts as compiled code calls them, the continuation last. A first call
 * starts the post with its own frame (StepA/B/C) as completion; when the answer comes the frame
 * re-enters here with null arguments and hands on the post's outcome.
 */
object SafetyReportSender {
    fun postSafetyReport(username: String?, reason: ContentReportReason?, messageId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is StepAContinuation && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return outcome(continuation.result)
        }
        return suspend { postSafetyReport(username!!, reason!!, messageId!!) }.startCoroutineUninterceptedOrReturn(StepAContinuation(continuation))
    }

    fun postSafetyReportAlt(username: String?, reason: ContentReportReason?, messageId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is StepBContinuation && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return outcome(continuation.result)
        }
        return suspend { postSafetyReportAlt(username!!, reason!!, messageId!!) }.startCoroutineUninterceptedOrReturn(StepBContinuation(continuation))
    }

    fun postSafetyReportV2(username: String?, reason: ContentReportReasonV2?, messageId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is StepCContinuation && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return outcome(continuation.result)
        }
        return suspend { postSafetyReportV2(username!!, reason!!, messageId) }.startCoroutineUninterceptedOrReturn(StepCContinuation(continuation))
    }

    private fun outcome(result: Any?): Any? {
        if (result is Result.Failure) throw result.exception
        return result
    }
}
