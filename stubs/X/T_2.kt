// R8's name for animation's EnterTransition: b = EnterTransition.None.
package X

import androidx.compose.animation.EnterTransition

typealias T_2 = EnterTransition

val EnterTransition.Companion.b: EnterTransition get() = EnterTransition.None
