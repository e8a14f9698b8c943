package app.lambda

import androidx.compose.runtime.mutableStateListOf

/** The items picked in a selectable list. */
class ListState {
    val selected = mutableStateListOf<Any?>()
}
