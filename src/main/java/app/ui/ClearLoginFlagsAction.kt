/*
 * Clears the view model's message and sets its network flag to false.
 */
package app.ui

internal class ClearLoginFlagsAction(private val viewModel: SessionViewModel) {
    suspend fun invoke() {
        this.viewModel.messageFlow.value = null
        this.viewModel.networkFlow.value = false
    }
}
