/*
 * Request bodies for safety reports come in three forms, each pairing a payload of the reported
 * username and reason with a message id.
 */
package app.model.schema

import kotlinx.serialization.Serializable

/** Bodies of a safety report: who is reported, why, and the message it is about. */
@Serializable
class SafetyReportPayload(val recipientUsername: String, val reason: ContentReportReason)

@Serializable
class SafetyReportRequest(val payload: SafetyReportPayload, val messageId: String)

@Serializable
class LegacySafetyReportPayload(val recipientUsername: String, val reason: ContentReportReason)

@Serializable
class LegacySafetyReportRequest(val payload: LegacySafetyReportPayload, val messageId: String)

@Serializable
class SafetyReportPayloadV2(val recipientUsername: String, val reason: ContentReportReasonV2)

/**
 * Unlike the other two forms, messageId here may be null.
 */
@Serializable
class SafetyReportRequestV2(val payload: SafetyReportPayloadV2, val messageId: String?)

/**
 * Reasons are written as the constant's name.
 */
@Serializable
enum class ContentReportReasonV2 { NoneSpecified, Illegal, Harassment, Spam }
