package z6

import androidx.compose.runtime.Composable

/** Composable constants of the records list; x0 is the tab row's divider, left empty (the list draws its own). */
object r_2 {
    val x0: @Composable () -> Unit = {}
}
