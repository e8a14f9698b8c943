package z6

import androidx.compose.runtime.Composable

/** Composable constants of the records list; emptyDivider is the tab row's divider, left empty (the list draws its own). */
object TabRowParts {
    val emptyDivider: @Composable () -> Unit = {}
}
