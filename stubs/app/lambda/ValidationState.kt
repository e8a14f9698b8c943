// The renamer's name for material3's DrawerState, and its names for two of its members: execute() = close(),
// isClickable() = isOpen.
package app.lambda

import androidx.compose.material3.DrawerState

typealias ValidationState = DrawerState

suspend fun DrawerState.execute() = close()
fun DrawerState.isClickable(): Boolean = isOpen
