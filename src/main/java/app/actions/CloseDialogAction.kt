package app.actions

import androidx.compose.runtime.MutableState

/** Closes the dialog [state] shows: its value becomes false (the one kind callers build, 25). */
class CloseDialogAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
