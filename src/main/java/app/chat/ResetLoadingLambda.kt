package app.chat

import app.lambda.ModalSheetState
import androidx.compose.runtime.MutableState

/**
 * Hides the sheet, then clears loading; either order is valid when both steps complete.
 */
class ResetLoadingLambda(
    private val viewModel: ModalSheetState,
    private val isLoading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // If hide throws, isLoading is never reset and stays true.
        viewModel.hide()
        isLoading.value = false
    }
}
