/*
 * Stores the draft text under a key built from the current channel id.
 */
package app.chat

suspend fun saveDraft(
    viewModel: ChannelScreenViewModel,
    draft: String,
) {
    viewModel.store.save(
        "draftContent/${viewModel.currentChannel()?.id}",
        draft,
    )
}
