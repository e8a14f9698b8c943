/*
 * Hides the bottom sheet and then clears the loading flag; because hide suspends, a cancellation
 * during it leaves the flag set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

class ResetLoadingLambda(
    private val sheet: SheetState,
    private val isLoading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        sheet.hide()
        isLoading.value = false
    }
}
