@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.selection

import X0.a
import Z.a
import F2.b

/**
 * Lambdas suspendidas agrupadas por [kind].
 */
class SelectionSuspendLambda(
    private val kind: Int,
    private var receiver: Any? = null
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as d0.Z0_2
            val offset = (p2 as X0.b_2).a
            // A fresh instance runs the body, so this call never reassigns receiver. Scope and
            // offset are cast but unused.
            SelectionSuspendLambda(0, receiver as SelectionState).invokeSuspend(Unit)
        }
        1 -> {
            val scope = p1 as fb.i_2
            val cause = p2 as Throwable
            SelectionSuspendLambda(1, receiver as F2.N_2).invokeSuspend(Unit)
        }
        else -> {
            val pointerInput = p1 as F2.P_2
            // The second argument must still be a Boolean even though it is ignored.
            @Suppress("UNUSED_VARIABLE") val isStarted = p2 as Boolean
            val v3 = SelectionSuspendLambda(2, pointerInput)
            v3.invokeSuspend(Unit)
        }
    }

    /**
     * The receiver must have the type cast for the current kind, or the call throws
     * ClassCastException.
     */
    suspend fun invokeSuspend(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = receiver as SelectionState
            state.mutator.a(Z.n0_2.UserInput, Gb.E_2(2, null))
            Unit
        }
        1 -> {
            val gcm = receiver as F2.N_2
            F2.N_2.b(gcm)
            Unit
        }
        else -> {
            val recorder = receiver as F2.P_2
            recorder.readData()
        }
    }
}
