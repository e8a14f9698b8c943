// R8's holder of kotlinx-coroutines' builders: o = launch with its defaults mask (handed on to CoroutineLauncher),
// q = runBlocking.
package cb

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

object J_2 {
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, defaults)

    fun <T> q(block: suspend (CoroutineScope) -> T): T = runBlocking { block(this) }
}

/** R8's name for Job.invokeOnCompletion. */
fun kotlinx.coroutines.Job.M(handler: kotlinx.coroutines.CompletionHandler) = invokeOnCompletion(handler)
