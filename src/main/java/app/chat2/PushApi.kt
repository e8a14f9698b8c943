/*
 * Registers this device for push events by posting a JSON subscription to /push/subscribe through
 * the shared ApiClient. The ktor request is assembled by hand, with the body object and its type
 * info set explicitly for serialization.
 */
@file:OptIn(InternalAPI::class)

package app.chat2

import app.network.ApiClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import push.PushSubscription
import kotlin.reflect.typeOf

/** REST endpoints for push-notification subscription. */
object PushApi {

    /** Subscribe [subscriptionData] so this device receives push events. */
    suspend fun subscribePush(subscriptionData: String) {
        // The caller's subscription string is sent as the data field of the request body.
        val data = PushSubscription(service = "", data = subscriptionData)
        val client = ApiClient.client
        val url = ApiClient.url("/push/subscribe")
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.body = data
        // If typeOf throws, TypeInfo is built from the class alone with no reified type.
        val type = try {
            typeOf<PushSubscription>()
        } catch (e: Throwable) {
            null
        }
        builder.bodyType = TypeInfo(PushSubscription::class, type)
        // The JSON content type tells the client's serializer how to encode the body.
        builder.contentType(ContentType.Application.Json)
        builder.method = HttpMethod.Post
        // Suspends until the response arrives; exceptions thrown by the client propagate to the
        // caller.
        HttpStatement(builder, client).execute()
    }

}
