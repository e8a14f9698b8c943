/*
 * Maps a kind number to a debug screen title and passes it, with the caller's composer, to i8_2.b.
 * The group is skipped when the change flags allow it, and kinds with no title compose nothing.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.callbacks

import A0.i8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** The debug screens' shared composable bodies; kind picks one (0, 4, 5, 10, 13, 16: the screens' titles). */
class ScreenLambdas(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The first argument is true unless the low two bits of changed equal 2. When
        // shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val title = when (kind) {
                0 -> "Markdown preview"
                4 -> "Notifications"
                5 -> "Toggles"
                10 -> "Account and date"
                13 -> "Coming soon"
                16 -> "Cache"
                else -> null
            }
            if (title != null) i8_2.b(title, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
