package app.chat2

import api.ApiClient

/** REST endpoints for message reactions. */
object ReactionApi {

    /** Add [emoji] to [messageId] in [channelId]. The URL segment is the emoji itself. */
    suspend fun addReaction(channelId: String, messageId: String, emoji: String) {
        val client = ApiClient.client
        // The emoji is placed into the path as it stands, without URL encoding.
        val url = ApiClient.url("/channels/$channelId/messages/$messageId/reactions/$emoji")
        val builder = Ea.c_2()
        val method = Ja.w_2.d
        builder.c(method)
        Ea.e_2.a(builder, url)
        builder.b = method
        Ga.j(builder, client).b()
    }
}
