// Stands in for R8's name of kotlinx-coroutines' compiled builders facade (`launch$default`, `runBlocking`), which Kotlin source can't name: hands on to app.coroutines.CoroutineLauncher and runBlocking.
package cb

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

object J_2 {
    @JvmStatic
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, defaults)

    @JvmStatic
    fun q(block: suspend (CoroutineScope) -> Unit) = runBlocking { block(this) }
}
