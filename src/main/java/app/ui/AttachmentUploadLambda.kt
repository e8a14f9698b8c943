/*
 * Uploads a view model's pending attachments one at a time, keeping the URL each upload returns,
 * then sends a single message carrying those URLs and finally runs the completion action. The
 * class is itself a suspend function of a CoroutineScope, so a caller can invoke it directly
 * inside a launched coroutine.
 */
package app.ui

import app.chat.store.AppDispatchers
import app.lambda.CompletionAction
import app.util.NonceGenerator
import kotlinx.coroutines.CoroutineScope
import io.ktor.http.ContentType

class AttachmentUploadLambda(
    private val viewModel: SessionViewModel2,
    private val channelId: String,
    private val onComplete: CompletionAction,
) : suspend (CoroutineScope) -> Unit {

    // Uploads at most five attachments, then sends them; a failed upload aborts the send.
    override suspend fun invoke(scope: CoroutineScope) {
        val uploadedIds = ArrayList<String>()
        // take copies at most the first five, so with seven pending attachments the last two are
        // neither uploaded nor sent.
        val items = viewModel.attachmentList.take(5)
        // Progress is measured against this truncated count, not the full attachment list.
        val total = items.size
        for ((i, attachment) in items.withIndex()) {
            try {
                val url = AppDispatchers.upload(
                    attachment.file,
                    attachment.name,
                    "attachments",
                    ContentType.parse(attachment.mimeType),
                    ProgressUpdateLambda(viewModel, total, i, 0),
                )
                uploadedIds.add(url)
            } catch (_: Exception) {
                // URLs already collected are dropped, and onComplete never runs.
                return
            }
        }
        AppDispatchers.send(
            channelId,
            viewModel.selectedId.value,
            NonceGenerator.generate(),
            null,
            uploadedIds,
            NonceGenerator.generate(),
        )
        // This is reached only if send returns normally.
        onComplete.invoke()
    }
}
