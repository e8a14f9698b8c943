package app.report

import app.chat2.postSafetyReport
import app.model.schema.ApiErrorBody
import app.model.schema.ContentReportReason
import kotlinx.coroutines.CoroutineScope

/** Reports message [messageId], written by [author], to the safety team. */
class ReportAction(private val messageId: String, private val author: ApiErrorBody) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        postSafetyReport(author.name ?: "", ContentReportReason.NoneSpecified, messageId)
    }
}
