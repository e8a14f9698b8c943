// R8's name for foundation's MutatePriority; a(priority, block) on a MutatorMutex = mutate(priority, block).
package Z

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

typealias n0_2 = MutatePriority

suspend fun <R> MutatorMutex.a(priority: MutatePriority, block: suspend () -> R): R = mutate(priority, block)
