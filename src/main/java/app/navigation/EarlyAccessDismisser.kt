/*
 * Marks early access as dismissed by storing true under its key-value flag.
 */
package app.navigation

class EarlyAccessDismisser(
  private val viewModel: NavigationViewModel
) {
  suspend operator fun invoke() {
    viewModel.kvStorage.putBoolean("spark/earlyAccess/dismissed", true)
  }
}
