package app.navigation

import app.chat.store.AppDispatchers

class LastChannelResolver(
  private val viewModel: NavigationViewModel,
  private val channelId: String
) {
  suspend operator fun invoke() {
    // Prefer the saved last channel, else the first channel of the summary. If neither is a
    // known channel, fall back to the no-current-channel screen.
    val savedLastChannel = viewModel.kvStorage.getString("lastChannel/$channelId")
    // A saved id wins even if stale; the summary's first channel is then never tried.
    val lastChannel = savedLastChannel ?: AppDispatchers.channelSummaries.get(channelId)
      ?.channelIds
      ?.firstOrNull()
    val hasChannel = AppDispatchers.channelIndex.containsKey(lastChannel)
    if (lastChannel != null && hasChannel) {
      viewModel.navigate(ChannelDestination(lastChannel))
    } else {
      // Reached when both lookups give null or an id missing from channelIndex.
      viewModel.navigate(NoCurrentChannelDestination(channelId))
    }
  }
}
