package app.ui

import androidx.compose.runtime.MutableState

internal class ResetStateAction(private val loadingState: MutableState<Boolean>, private val tokenState: MutableState<String?>) {
    fun invoke() {
        // Returns both states to their initial values: not loading, and no token.
        loadingState.value = false
        tokenState.value = null
    }
}
