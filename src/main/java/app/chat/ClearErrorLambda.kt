/*
 * Asks the view model to retry, then clears its stored error.
 */
package app.chat

suspend fun clearError(viewModel: ChannelScreenViewModel) {
    viewModel.retry()
    viewModel.error.value = null
}
