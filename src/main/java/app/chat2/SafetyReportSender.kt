package app.chat2

import api.ApiClient
import api.ErrorResponse
import app.model.schema.ContentReportReason
import app.model.schema.ContentReportReasonV2
import app.model.schema.LegacySafetyReportPayload
import app.model.schema.LegacySafetyReportRequest
import app.model.schema.SafetyReportPayload
import app.model.schema.SafetyReportPayloadV2
import app.model.schema.SafetyReportRequest
import app.model.schema.SafetyReportRequestV2
import app.ui.chat.ResponseBodyReader
import kotlinx.serialization.SerializationException
import kotlin.reflect.typeOf

/**
 * Sends the report and returns normally unless the reply body decodes as an error response, in
 * which case it throws Error carrying that message.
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
    val url = ApiClient.localVariableUrl("/safety/report")
    val builder = Ea.c_2()
    builder.c(Ja.w_2.c)
    Ea.e_2.a(builder, url)
    // The body is sent pre-encoded as a JSON string, which is why the body type below is declared
    // as String.
    builder.d = ApiClient.json.encode(SafetyReportRequest.serializer(), requestBody)
    // The body type is resolved reflectively; without it only the class is passed on.
    val bodyType = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    S4.b_2.B(String::class, bodyType, builder)
    val statement = A0.g_2.c(builder, Ja.w_2.c, builder, client)
    val response = statement.b()
    // The whole reply is read as UTF-8 text before the outcome is decided.
    val text = ResponseBodyReader.readText(response, Charsets.UTF_8)

    // A body that parses as an error response is raised; anything else counts as success.
    try {
        // An empty or non-error body fails to decode here, and that failure is what marks success.
        val error = ApiClient.json.decode(text, ErrorResponse.serializer())
        // Error is not a SerializationException, so it escapes the catch below to the caller.
        throw Error(error.message)
    } catch (e: SerializationException) {
        return
    }
}

/**
 * Same endpoint and reply handling as postSafetyReport, but the body is encoded with the legacy
 * request schema.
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
    val url = ApiClient.localVariableUrl("/safety/report")
    val builder = Ea.c_2()
    builder.c(Ja.w_2.c)
    Ea.e_2.a(builder, url)
    builder.d = ApiClient.json.encode(LegacySafetyReportRequest.serializer(), requestBody)
    val bodyType = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    S4.b_2.B(String::class, bodyType, builder)
    val statement = A0.g_2.c(builder, Ja.w_2.c, builder, client)
    val response = statement.b()
    val text = ResponseBodyReader.readText(response, Charsets.UTF_8)

    try {
        val error = ApiClient.json.decode(text, ErrorResponse.serializer())
        throw Error(error.message)
    } catch (e: SerializationException) {
        return
    }
}

/**
 * Here messageId may be null, so a report need not point at a message.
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
    val url = ApiClient.localVariableUrl("/safety/report")
    val builder = Ea.c_2()
    builder.c(Ja.w_2.c)
    Ea.e_2.a(builder, url)
    builder.d = ApiClient.json.encode(SafetyReportRequestV2.serializer(), requestBody)
    val bodyType = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    S4.b_2.B(String::class, bodyType, builder)
    val statement = A0.g_2.c(builder, Ja.w_2.c, builder, client)
    val response = statement.b()
    val text = ResponseBodyReader.readText(response, Charsets.UTF_8)

    try {
        val error = ApiClient.json.decode(text, ErrorResponse.serializer())
        throw Error(error.message)
    } catch (e: SerializationException) {
        return
    }
}
