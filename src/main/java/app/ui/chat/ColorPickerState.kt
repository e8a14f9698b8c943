package app.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.chat.ui2.ColorPickerTab

/** What the colour picker shows: the colour (a [Color]), the open tab and the hex field's text. */
class ColorPickerState(initial: Color) {
    val color: MutableState<Any?> = mutableStateOf(initial)
    val tab: MutableState<Any?> = mutableStateOf(ColorPickerTab.Sliders)
    val hex: MutableState<String> = mutableStateOf("")
}
