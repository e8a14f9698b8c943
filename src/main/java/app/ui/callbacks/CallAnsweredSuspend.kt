/*
 * Debug-logs that a call was answered, as a two-argument suspend lambda bound to a call session.
 * invoke calls create, which builds a fresh instance carrying the same session and the caller
 * number, then runs invokeSuspend at once with a successful Unit result. The body has no
 * suspension point, so it returns Unit in a single step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.callbacks

import concurrency.CallSession
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.outerClassSimpleNameInternalOnlyDoNotUseKThxBye
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class CallAnsweredSuspend(@JvmField val session: CallSession, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Int, Continuation<Any?>, Any?> {
    @JvmField var caller: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> { val lambda = CallAnsweredSuspend(session, completion as Continuation<Any?>); lambda.caller = (value as Number).toInt(); return lambda }
    override fun invoke(p1: Int, p2: Continuation<Any?>): Any? = (create(p1, p2) as CallAnsweredSuspend).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val caller = caller
        // A failed resumption result is rethrown here, before anything is logged.
        result.throwOnFailure()
        val priority = LogPriority.DEBUG
        val writer: LogcatLogger = LogcatLogger.logger
        // The message is only built when the global logger accepts DEBUG, so disabled logging
        // costs no string work.
        if (writer.isLoggable(priority)) {
            writer.log(priority, session.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(), "Call answered with " + caller)
        }
        return Unit
    }
}
