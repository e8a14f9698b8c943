package app.lambda

import androidx.compose.runtime.State

/** Reads the observed state, as the block of a snapshot flow. */
class ColourUpdate<T>(private val state: State<T>, private val kind: Int) : () -> T {
    override fun invoke(): T = state.value
}
