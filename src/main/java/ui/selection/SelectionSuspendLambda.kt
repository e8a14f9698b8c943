/*
 * Runs one of three suspend actions chosen by kind. invoke casts its two arguments, then builds a
 * fresh instance carrying the receiver and calls invokeSuspend on it, which does the actual work.
 * Kind 0 mutates a ZoomState at user-input priority, kind 1 calls decrementCollector on a
 * DataStoreImpl, and any other kind reads data through a ReadScope and returns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.selection

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadScope
import kotlinx.coroutines.flow.FlowCollector
import F2.decrementCollector

/**
 * Suspend lambdas grouped by [kind].
 */
class SelectionSuspendLambda(
    private val kind: Int,
    private var receiver: Any? = null
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as PressGestureScope
            val offset = (p2 as Offset).packedValue
            // The press scope and offset are cast but not passed on; only the receiver reaches the
            // new instance.
            SelectionSuspendLambda(0, receiver as ZoomState).invokeSuspend(Unit)
        }
        1 -> {
            val scope = p1 as FlowCollector<*>
            val cause = p2 as Throwable
            SelectionSuspendLambda(1, receiver as DataStoreImpl<*>).invokeSuspend(Unit)
        }
        else -> {
            val readScope = p1 as ReadScope<*>
            @Suppress("UNUSED_VARIABLE") val isStarted = p2 as Boolean
            // Here the ReadScope argument becomes the receiver, so the receiver given to the
            // constructor plays no part.
            SelectionSuspendLambda(2, readScope).invokeSuspend(Unit)
        }
    }

    suspend fun invokeSuspend(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = receiver as ZoomState
            state.mutator.mutate(MutatePriority.UserInput, Gb.E_2(2, null))
            Unit
        }
        1 -> {
            val store = receiver as DataStoreImpl<*>
            DataStoreImpl.decrementCollector(store)
            Unit
        }
        else -> {
            val readScope = receiver as ReadScope<*>
            // The read result becomes the lambda's result, while the other kinds return Unit.
            readScope.readData()
        }
    }
}
