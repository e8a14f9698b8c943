// R8's copy of compose-animation's AnimatedVisibility(visible, modifier, enter, exit, label, content) called with a
// composer; hands on to it (null modifier and label take the defaults).
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = app.lambda.PathUtils.compose(composer, changed) {
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", unchecked(content))
    }

    // A compiled composable lambda reports the arity of its (Composer, changed) form, so a checked cast to the
    // receiver's function type would refuse it.
    private fun <T> unchecked(value: Any): T = value as T
}
