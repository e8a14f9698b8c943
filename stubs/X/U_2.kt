// R8's name for animation's ExitTransition: b = ExitTransition.None.
package X

import androidx.compose.animation.ExitTransition

typealias U_2 = ExitTransition

val ExitTransition.Companion.b: ExitTransition get() = ExitTransition.None
