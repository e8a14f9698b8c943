/*
 * Sends user safety reports to the /safety/report endpoint in three request shapes: current,
 * legacy and V2. Each function wraps the recipient and reason in a payload alongside the message
 * id, encodes it to a JSON string with ApiClient.json, and posts it through an HttpStatement on
 * ApiClient.client. The response text is then tried against ErrorResponse. A successful decode is
 * thrown as an Error carrying the server's message, while a decode failure counts as success. The
 * functions share nothing beyond what ApiClient holds, so they can be called in any order.
 */
@file:OptIn(InternalAPI::class)

package app.chat2

import app.network.ApiClient
import api.ErrorResponse
import app.model.schema.ContentReportReason
import app.model.schema.ContentReportReasonV2
import app.model.schema.LegacySafetyReportPayload
import app.model.schema.LegacySafetyReportRequest
import app.model.schema.SafetyReportPayload
import app.model.schema.SafetyReportPayloadV2
import app.model.schema.SafetyReportRequest
import app.model.schema.SafetyReportRequestV2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.serialization.SerializationException
import kotlin.reflect.typeOf

/**
 * Builds the current request shape from the recipient, reason and message id, posts it, and
 * returns normally unless the reply decodes as an ErrorResponse.
 */
suspend fun postSafetyReport(username: String, reason: ContentReportReason, messageId: String) {
    val requestBody = SafetyReportRequest(
        payload = SafetyReportPayload(
            recipientUsername = username,
            reason = reason,
        ),
        messageId = messageId
    )
    val client = ApiClient.client
    val url = ApiClient.url("/safety/report")
    val builder = HttpRequestBuilder()
    builder.method = HttpMethod.Post
    builder.url(url)
    // The body is already an encoded JSON string, so the bodyType set below describes String
    // rather than the request class.
    builder.body = ApiClient.json.encodeToString(SafetyReportRequest.serializer(), requestBody)
    // The body type is resolved reflectively; without it only the class is passed on.
    val bodyType = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    builder.bodyType = TypeInfo(String::class, bodyType)
    builder.method = HttpMethod.Post
    val statement = HttpStatement(builder, client)
    // execute() suspends until the response arrives, and any transport failure propagates to the
    // caller uncaught.
    val response = statement.execute()
    val text = response.bodyAsText(Charsets.UTF_8)

    // A body that parses as an error response is raised; anything else counts as success.
    try {
        // Error is not a SerializationException, so the throw on the next line escapes this try
        // and only a failed decode reaches the catch; for example, an empty or non-JSON reply is
        // treated as success.
        val error = ApiClient.json.decodeFromString(ErrorResponse.serializer(), text)
        throw Error(error.message)
    } catch (e: SerializationException) {
        return
    }
}

/**
 * Follows the same flow and endpoint as postSafetyReport, but builds the legacy request and
 * payload types.
 */
suspend fun postSafetyReportAlt(username: String, reason: ContentReportReason, messageId: String) {
    val requestBody = LegacySafetyReportRequest(
        payload = LegacySafetyReportPayload(
            recipientUsername = username,
            reason = reason,
        ),
        messageId = messageId
    )
    val client = ApiClient.client
    val url = ApiClient.url("/safety/report")
    val builder = HttpRequestBuilder()
    builder.method = HttpMethod.Post
    builder.url(url)
    builder.body = ApiClient.json.encodeToString(LegacySafetyReportRequest.serializer(), requestBody)
    val bodyType = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    builder.bodyType = TypeInfo(String::class, bodyType)
    builder.method = HttpMethod.Post
    val statement = HttpStatement(builder, client)
    val response = statement.execute()
    val text = response.bodyAsText(Charsets.UTF_8)

    try {
        val error = ApiClient.json.decodeFromString(ErrorResponse.serializer(), text)
        throw Error(error.message)
    } catch (e: SerializationException) {
        return
    }
}

/**
 * The V2 variant takes ContentReportReasonV2 and accepts a null messageId, which is passed into
 * SafetyReportRequestV2 unchanged.
 */
suspend fun postSafetyReportV2(recipientUsername: String, reason: ContentReportReasonV2, messageId: String?) {
    val requestBody = SafetyReportRequestV2(
        payload = SafetyReportPayloadV2(
            recipientUsername = recipientUsername,
            reason = reason,
        ),
        messageId = messageId
    )
    val client = ApiClient.client
    val url = ApiClient.url("/safety/report")
    val builder = HttpRequestBuilder()
    builder.method = HttpMethod.Post
    builder.url(url)
    builder.body = ApiClient.json.encodeToString(SafetyReportRequestV2.serializer(), requestBody)
    val bodyType = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    builder.bodyType = TypeInfo(String::class, bodyType)
    builder.method = HttpMethod.Post
    val statement = HttpStatement(builder, client)
    val response = statement.execute()
    // UTF-8 is the charset passed to bodyAsText, which uses it when the response declares no
    // charset of its own.
    val text = response.bodyAsText(Charsets.UTF_8)

    try {
        val error = ApiClient.json.decodeFromString(ErrorResponse.serializer(), text)
        throw Error(error.message)
    } catch (e: SerializationException) {
        return
    }
}
