// Stands in for ktor-client's private writer body `{ content.writeTo(channel) }` (an R8-merged lambda): writes the content into the writer's channel.
package va

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope
import kotlin.coroutines.Continuation

class h_2(val content: OutgoingContent.WriteChannelContent, continuation: Continuation<*>?) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) = content.writeTo(scope.channel)
}
