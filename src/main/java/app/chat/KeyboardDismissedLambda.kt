package app.chat

import app.chat.ChannelScreenViewModel as ChatViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored physical keyboard dismissal flag and updates [ChatViewModel2.keyboardDismissed].
 */
internal class KeyboardDismissedLambda(
    private val viewModel: ChatViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val key = viewModel.store.getBoolean("spark/physicalKeyboard/dismissed")
        // A missing flag is treated the same as false, and leaves the value as it is.
        if (key == true) {
            viewModel.keyboardDismissed.value = true
        }
    }
}
