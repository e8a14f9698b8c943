@file:OptIn(InternalComposeApi::class)

package A0

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable lambdas over one state; kind picks the body. 19: the state's text (StatusContent's token); 12: the
 * top-level host's tab bar, selecting into the state.
 */
class StateViewLambda(val state: MutableState<*>, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            when (kind) {
                12 -> material.TopBarLambda(state, 12).invoke(composer, 0)
                19 -> i8_2.b((state.value as String?).orEmpty(), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
