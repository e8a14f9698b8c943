package app.chat2

import jobs.CancelSignal
import jobs.CoroutineBoundException
import jobs.CoroutineLauncher
import jobs.Failed
import scopes.JobCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs [block] undispatched on [receiver] with [owner] as its completion and completes [owner]
 * with the result. Returns [COROUTINE_SUSPENDED] when the block suspends or the owner cannot
 * complete yet, otherwise the unwrapped final state.
 */
fun <T> runUndispatched(
    owner: JobCoroutine<T>,
    scopeOwnsItsJob: Boolean,
    receiver: JobCoroutine<T>,
    block: suspend JobCoroutine<T>.() -> T,
): Any? {
    val outcome: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, owner)
    } catch (e: CancelSignal) {
        // Unwrap to the real cause, record it on the owner and rethrow it.
        owner.handleException(Failed(e.cause, handled = false))
        throw e.cause
    } catch (t: Throwable) {
        // Any other exception is stored as a Failed state.
        Failed(t, handled = false)
    }

    // The owner is the block's completion, so it finishes later when the block resumes.
    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val finalState = owner.makeCompletingOnce(outcome)
    if (finalState === CoroutineLauncher.COMPLETION_PENDING) return COROUTINE_SUSPENDED
    owner.afterCompletion()
    if (finalState is Failed) {
        if (!scopeOwnsItsJob) {
            val cause = finalState.cause
            // A failure raised for this very coroutine hands back the block's own outcome.
            if (cause is CoroutineBoundException && cause.coroutine === owner) {
                if (outcome is Failed) {
                    // The block's own exception is rethrown instead of the wrapping cause.
                    throw outcome.cause
                }
                return outcome
            }
        }
        throw finalState.cause
    }
    // On success the caller gets the plain value, not the internal state wrapper.
    return CoroutineLauncher.unwrapState(finalState)
}
