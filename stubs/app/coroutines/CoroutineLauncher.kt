// Stands in for kotlinx-coroutines' compiled `BuildersKt.launch$default` (the facade class Kotlin source can't name): hands on to CoroutineScope.launch.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** kotlinx-coroutines' CancellationException(message, cause). */
    fun cancellation(message: String, cause: Throwable?) = kotlinx.coroutines.CancellationException(message, cause)
}
