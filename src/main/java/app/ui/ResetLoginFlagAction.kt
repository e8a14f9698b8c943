/*
 * Marks the view model as no longer busy by setting its busy flag to false.
 */
package app.ui

internal class ResetLoginFlagAction(private val viewModel: SessionViewModel) {
    suspend fun invoke() {
        this.viewModel.busyFlow.value = false
    }
}
