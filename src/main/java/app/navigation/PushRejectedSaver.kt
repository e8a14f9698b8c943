/*
 * Stores that push notifications were refused, so later startups stop asking for them.
 */
package app.navigation

class PushRejectedSaver(
  private val viewModel: NavigationViewModel
) {
  suspend operator fun invoke() {
    viewModel.kvStorage.putBoolean("pushNotificationsRejected", true)
  }
}
