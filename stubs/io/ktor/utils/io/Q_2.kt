// R8's holder of ktor-io's CoroutineScope.writer: e(scope, context, block, defaults mask); v is the job's channel.
package io.ktor.utils.io

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object Q_2 {
    fun e(scope: CoroutineScope, context: CoroutineContext, block: suspend WriterScope.() -> Unit, defaults: Int): WriterJob =
        scope.writer(context, block = block)
}

val WriterJob.v: ByteReadChannel get() = channel
