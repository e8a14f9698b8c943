package app.chat2

import app.network.ApiClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPathPart

/** REST endpoints for message reactions. */
object ReactionApi {

    /** Add [emoji] to [messageId] in [channelId]. The URL segment is the emoji itself, encoded. */
    suspend fun addReaction(channelId: String, messageId: String, emoji: String) {
        val client = ApiClient.client
        // The emoji is encoded for the path, so a character such as # stays part of it.
        val url = ApiClient.url("/channels/$channelId/messages/$messageId/reactions/${emoji.encodeURLPathPart()}")
        val builder = HttpRequestBuilder()
        val method = HttpMethod.Put
        builder.method = method
        builder.url(url)
        builder.method = method
        HttpStatement(builder, client).execute()
    }
}
