package app.chat

import app.chat.ChannelScreenViewModel as ChatViewModel2
import kotlinx.coroutines.CoroutineScope
import app.feature.FeatureCheck

internal class UpdateFlagLambda(
    private val viewModel2: ChatViewModel2
) : suspend (CoroutineScope) -> Unit {
    /**
     * FeatureCheck runs again while the flag is null or false; once it is true, it is never
     * re-checked.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel2.updateFlag.value != true) {
            val result = FeatureCheck.check()
            viewModel2.updateFlag.value = result
        }
    }
}
