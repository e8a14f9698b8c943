package app.report

import app.chat2.postSafetyReport
import app.model.schema.ApiErrorBody
import app.model.schema.ContentReportReason
import kotlinx.coroutines.CoroutineScope

/** Reports message [messageId], written by the user [username], to the safety team for [reason]. */
class ReportAction(private val messageId: String, private val username: String, private val reason: ContentReportReason) : suspend (CoroutineScope) -> Unit {
    /** ActionLambda2 19's form: a message reported from [author] with no reason picked. */
    constructor(messageId: String, author: ApiErrorBody) : this(messageId, author.name ?: "", ContentReportReason.NoneSpecified)

    override suspend fun invoke(scope: CoroutineScope) {
        postSafetyReport(username, reason, messageId)
    }
}
