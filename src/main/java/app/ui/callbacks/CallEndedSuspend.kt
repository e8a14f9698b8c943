/*
 * Debug-logs the disconnect cause when a call ends, as a two-argument suspend lambda tied to a
 * call session. invoke creates a new instance holding the same session and the given cause, then
 * runs invokeSuspend immediately with a successful Unit result. Nothing in the body suspends, so
 * the call finishes in one step and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.callbacks

import android.telecom.DisconnectCause
import concurrency.CallSession
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.outerClassSimpleNameInternalOnlyDoNotUseKThxBye
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class CallEndedSuspend(@JvmField val session: CallSession, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<DisconnectCause?, Continuation<Any?>, Any?> {
    /**
     * Kept as Any? so that create can store its untyped argument without a cast; it is narrowed
     * back to DisconnectCause? in invokeSuspend.
     */
    @JvmField var cause: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> { val lambda = CallEndedSuspend(session, completion as Continuation<Any?>); lambda.cause = value; return lambda }
    override fun invoke(p1: DisconnectCause?, p2: Continuation<Any?>): Any? = (create(p1, p2) as CallEndedSuspend).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val cause = cause as DisconnectCause?
        result.throwOnFailure()
        val priority = LogPriority.DEBUG
        val writer: LogcatLogger = LogcatLogger.logger
        if (writer.isLoggable(priority)) {
            // A null cause is concatenated as the text "null" rather than throwing.
            writer.log(priority, session.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(), "Call ended with cause " + cause)
        }
        return Unit
    }
}
