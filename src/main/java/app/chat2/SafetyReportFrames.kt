/*
 * Entry points for three report posts that take the caller's continuation as the last argument. A
 * first call wraps that continuation in its own frame and starts the post without interception,
 * returning either the finished value or the suspension marker. A frame whose state has the sign
 * bit set is a resumption: the bit is cleared and the stored result is returned or rethrown. The
 * file-level suppression lets the code name the standard library's internal Result.Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import app.continuation.SafetyReportContinuation
import app.continuation.LegacySafetyReportContinuation
import app.continuation.SafetyReportV2Continuation
import app.model.schema.ContentReportReason
import app.model.schema.ContentReportReasonV2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The three safety-report posts as compiled code calls them, the continuation last. A first call
 * starts the post with its own continuation as completion; when the answer comes the frame
 * re-enters here with null arguments and hands on the post's outcome.
 */
object SafetyReportSender {
    fun postSafetyReport(username: String?, reason: ContentReportReason?, messageId: String?, continuation: Continuation<Any?>): Any? {
        // Sign-bit test: a state of Int.MIN_VALUE + 1 is negative, so this is a resume, and
        // subtracting Int.MIN_VALUE leaves 1.
        if (continuation is SafetyReportContinuation && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return outcome(continuation.result)
        }
        // On a first call every argument must be non-null; !! throws before the post starts.
        return suspend { postSafetyReport(username!!, reason!!, messageId!!) }.startCoroutineUninterceptedOrReturn(SafetyReportContinuation(continuation))
    }

    fun postSafetyReportAlt(username: String?, reason: ContentReportReason?, messageId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is LegacySafetyReportContinuation && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return outcome(continuation.result)
        }
        return suspend { postSafetyReportAlt(username!!, reason!!, messageId!!) }.startCoroutineUninterceptedOrReturn(LegacySafetyReportContinuation(continuation))
    }

    fun postSafetyReportV2(username: String?, reason: ContentReportReasonV2?, messageId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is SafetyReportV2Continuation && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return outcome(continuation.result)
        }
        // Unlike the other two posts, messageId may be null here and is passed on as it is.
        return suspend { postSafetyReportV2(username!!, reason!!, messageId) }.startCoroutineUninterceptedOrReturn(SafetyReportV2Continuation(continuation))
    }

    private fun outcome(result: Any?): Any? {
        // A failed post rethrows its exception to the caller; any other value is returned
        // unchanged.
        if (result is Result.Failure) throw result.exception
        return result
    }
}
