package app.chat.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Reads and writes the colour picker's colour, held as a [Color] in a state. */
object BackgroundDrawer {
    fun currentColor(state: MutableState<Any?>): Color = state.value as Color

    fun updateColor(color: Color, state: MutableState<Any?>) {
        state.value = color
    }
}
