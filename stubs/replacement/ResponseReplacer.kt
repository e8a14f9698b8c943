// The renamer's holder of ktor-client's observable body: create(content, context, headers, listener) reports the
// body's progress against its Content-Length.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package replacement

import io.ktor.client.content.ProgressListener
import io.ktor.client.utils.observable
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

object ResponseReplacer {
    fun create(content: ByteReadChannel, context: CoroutineContext, headers: Headers, listener: ProgressListener): ByteReadChannel =
        content.observable(context, headers[HttpHeaders.ContentLength]?.toLong(), listener)
}
