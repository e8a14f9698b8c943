/*
 * Puts a draft's stored content into the input, keyed by joining the draft id onto the content
 * path; a missing value gives empty text.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import app.lambda.PathUtils

internal class LoadDraftLambda(
    private val viewModel: ChannelScreenViewModel,
    private val draftId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val content = viewModel.store.getString(PathUtils.join("draftContent/", draftId))
        viewModel.setInputText(content ?: "", true)
    }
}
