// R8's holder of compose-animation's EnterExitTransition builders: f(spec, defaults) = fadeIn(spec) (initial alpha
// defaulted), g(spec) = fadeOut(spec).
package X

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object M_2 {
    fun f(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = fadeIn(spec)
    fun g(spec: FiniteAnimationSpec<Float>): ExitTransition = fadeOut(spec)
}
