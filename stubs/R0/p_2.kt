// R8's name for compose-ui's Modifier: c = the empty Modifier (the companion), N = then.
package R0

import androidx.compose.ui.Modifier

typealias p_2 = Modifier

val Modifier.Companion.c: Modifier get() = this
fun Modifier.N(other: Modifier): Modifier = then(other)
