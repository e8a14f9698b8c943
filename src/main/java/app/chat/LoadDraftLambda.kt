package app.chat

import app.chat.ChannelScreenViewModel as ChatViewModel2
import kotlinx.coroutines.CoroutineScope
import app.lambda.PathUtils

internal class LoadDraftLambda(
    private val viewModel2: ChatViewModel2,
    private val draftId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * A missing stored draft becomes an empty string, so the input is cleared instead of keeping
     * stale text.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val content = viewModel2.store.getString(PathUtils.join("draftContent/", draftId))
        viewModel2.setInputText(content ?: "", true)
    }
}
