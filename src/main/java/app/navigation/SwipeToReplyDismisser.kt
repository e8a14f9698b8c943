/*
 * Marks swipe-to-reply dismissed, which keeps the startup early-access prompt from showing again.
 */
package app.navigation

class SwipeToReplyDismisser(
  private val viewModel: NavigationViewModel
) {
  suspend operator fun invoke() {
    viewModel.kvStorage.putBoolean("spark/swipeToReply/dismissed", true)
  }
}
