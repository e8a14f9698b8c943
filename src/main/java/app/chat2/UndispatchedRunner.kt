@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.chat2

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs [block] undispatched on [receiver] with [owner] as its completion and completes [owner]
 * with the result. Returns [COROUTINE_SUSPENDED] when the block suspends or the owner cannot
 * complete yet, otherwise the unwrapped final state.
 */
fun <T> runUndispatched(
    owner: ScopeCoroutine<T>,
    alwaysRethrow: Boolean,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    val outcome: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, owner)
    } catch (e: DispatchException) {
        // Unwrap to the real cause, record it on the owner and rethrow it.
        owner.makeCompletingOnce(CompletedExceptionally(e.cause, handled = false))
        throw e.cause
    } catch (t: Throwable) {
        // Any other exception is stored as a CompletedExceptionally state.
        CompletedExceptionally(t, handled = false)
    }

    // The owner is the block's completion, so it finishes later when the block resumes.
    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val finalState = owner.makeCompletingOnce(outcome)
    if (finalState === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    owner.afterCompletionUndispatched()
    if (finalState is CompletedExceptionally) {
        if (!alwaysRethrow) {
            val cause = finalState.cause
            // A failure raised for this very coroutine hands back the block's own outcome.
            if (cause is TimeoutCancellationException && cause.coroutine === owner) {
                if (outcome is CompletedExceptionally) {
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
