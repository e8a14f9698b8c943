@file:OptIn(InternalComposeApi::class)

package app.screens

import A0.i8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** The debug screens' shared composable bodies that need no state; kind picks one (26: the placeholder screen's body). */
class ScreenBodies(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (kind == 26) i8_2.b("Nothing here yet", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
