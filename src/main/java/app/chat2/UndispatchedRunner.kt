@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.chat2

import kotlinx.coroutines.DispatchException as CancelSignal
import kotlinx.coroutines.TimeoutCancellationException as CoroutineBoundException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally as Failed
import kotlinx.coroutines.internal.ScopeCoroutine as JobCoroutine
import kotlinx.coroutines.unboxState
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
        owner.makeCompletingOnce(Failed(e.cause, handled = false))
        throw e.cause
    } catch (t: Throwable) {
        // Any other exception is stored as a Failed state.
        Failed(t, handled = false)
    }

    // The owner is the block's completion, so it finishes later when the block resumes.
    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val finalState = owner.makeCompletingOnce(outcome)
    if (finalState === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    owner.afterCompletionUndispatched()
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
    return finalState.unboxState()
}
