package app.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored physical keyboard dismissal flag and updates [ChannelScreenViewModel.keyboardDismissed].
 */
internal class KeyboardDismissedLambda(
    private val viewModel: ChannelScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dismissed = viewModel.store.getBoolean("spark/physicalKeyboard/dismissed")
        // A missing flag is treated the same as false, and leaves the value as it is.
        if (dismissed == true) {
            viewModel.keyboardDismissed.value = true
        }
    }
}
