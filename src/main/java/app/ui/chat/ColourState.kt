package app.ui.chat

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** A colour that can change while a screen shows it. */
typealias ColourState = State<Color>
