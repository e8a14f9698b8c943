package app.chat2

import api.ApiClient
import api.ErrorResponse
import app.model.schema.ApiErrorBody
import app.ui.chat.D0_2
import app.ui.chat.f5_2
import requests.CreateChannelRequest
import kotlin.reflect.typeOf

/** REST endpoints for channel management. */
object ChannelApi {

    /**
     * Creates a channel for [myId] with [members]; at most 49 members are allowed.
     */
    suspend fun createChannel(myId: String, members: List<String>): ApiErrorBody {
        // The limit is checked before any request is built, so 50 or more members fail without a
        // network call.
        if (members.size > 49) {
            throw Exception("Too many members, maximum is 49")
        }
        val client = ApiClient.client
        val url = ApiClient.url("/channels/create")
        val builder = Ea.c_2()
        builder.c(Ja.w_2.c)
        Ea.e_2.a(builder, url)
        f5_2.g(builder, Ja.d_2.a)
        builder.d = CreateChannelRequest(myId, members)
        // If the reflected type cannot be built, null is passed on and the body is registered by
        // class alone.
        val type = try {
            typeOf<CreateChannelRequest>()
        } catch (e: Throwable) {
            null
        }
        S4.b_2.B(CreateChannelRequest::class, type, builder)
        builder.c(Ja.w_2.c)
        val resp = Ga.j(builder, client).b()
        val text = D0_2.a(resp, Charsets.UTF_8)
        // The body is first tried as an ErrorResponse. If that parses, an Error carrying its
        // message is thrown, which the rb.j handler below does not catch.
        try {
            // check if got Error response
            val e = ApiClient.json.c(text, ErrorResponse.serializer())
            throw Error(e.message)
        } catch (e: rb.j) {
            // not an error response, decode the success body
            return ApiClient.json.c(text, ApiErrorBody.serializer())
        }
    }

    /**
     * Removes recipient [myId] from channel [channelId]; throws if the status is not 2xx.
     */
    suspend fun removeRecipient(channelId: String, myId: String) {
        val client = ApiClient.client
        val url = ApiClient.url("/channels/$channelId/recipients/$myId")
        val builder = Ea.c_2()
        val method = Ja.w_2.f
        builder.c(method)
        Ea.e_2.a(builder, url)
        builder.b = method
        val resp = Ga.j(builder, client).b()
        if (resp.e().c !in 200..299) {
            throw Error(resp.e().toString())
        }
    }
}
