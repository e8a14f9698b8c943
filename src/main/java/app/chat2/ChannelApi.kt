@file:OptIn(InternalAPI::class)

package app.chat2

import app.network.ApiClient
import api.ErrorResponse
import app.model.schema.ApiErrorBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.serialization.SerializationException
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
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        builder.body = CreateChannelRequest(myId, members)
        // If the reflected type cannot be built, null is passed on and the body is registered by
        // class alone.
        val type = try {
            typeOf<CreateChannelRequest>()
        } catch (e: Throwable) {
            null
        }
        builder.bodyType = TypeInfo(CreateChannelRequest::class, type)
        builder.method = HttpMethod.Post
        val resp = HttpStatement(builder, client).execute()
        val text = resp.bodyAsText(Charsets.UTF_8)
        // The body is first tried as an ErrorResponse. If that parses, an Error carrying its
        // message is thrown, which the SerializationException handler below does not catch.
        try {
            // check if got Error response
            val e = ApiClient.json.decodeFromString(ErrorResponse.serializer(), text)
            throw Error(e.message)
        } catch (e: SerializationException) {
            // not an error response, decode the success body
            return ApiClient.json.decodeFromString(ApiErrorBody.serializer(), text)
        }
    }

    /**
     * Removes recipient [myId] from channel [channelId]; throws if the status is not 2xx.
     */
    suspend fun removeRecipient(channelId: String, myId: String) {
        val client = ApiClient.client
        val url = ApiClient.url("/channels/$channelId/recipients/$myId")
        val builder = HttpRequestBuilder()
        val method = HttpMethod.Delete
        builder.method = method
        builder.url(url)
        builder.method = method
        val resp = HttpStatement(builder, client).execute()
        if (resp.status.value !in 200..299) {
            throw Error(resp.status.toString())
        }
    }
}
