// Stands in for R8's group of suspend lambdas E_2 (kind, completion): kind 2 is the empty block, which a
// MutatorMutex runs to stop whatever was running.
package Gb

import kotlin.coroutines.Continuation

class E_2(private val kind: Int, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {}
}
