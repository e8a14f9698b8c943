package state

import androidx.compose.runtime.mutableStateOf

/** The navigator behind an animated destination host: whether its current change is going back. */
class NavigatorState {
    val isPopping = mutableStateOf(false)
}
