// The renamer's name for compose-runtime's Updater.set; hands on to app.runtime.Updater.
package runtime

import androidx.compose.runtime.Composer

object Updaters {
    fun update(composer: Composer, value: Any?, setter: Function2<*, *, *>) = app.runtime.Updater.set(composer, value, setter)
}
