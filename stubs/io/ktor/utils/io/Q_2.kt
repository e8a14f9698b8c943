// Stands in for R8's name of ktor-io's compiled `ByteWriteChannelOperationsKt.writer$default`, which Kotlin source can't name: hands on to CoroutineScope.writer.
package io.ktor.utils.io

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object Q_2 {
    @JvmStatic
    fun e(scope: CoroutineScope, context: CoroutineContext, block: suspend (WriterScope) -> Unit, defaults: Int): WriterJob =
        scope.writer(context, block = block)
}
