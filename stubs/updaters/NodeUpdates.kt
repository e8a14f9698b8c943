// The renamer's name for the compiler-outlined composite-key-hash update of a layout; hands on to NodeKeys.
package updaters

import androidx.compose.runtime.Composer

object NodeUpdates {
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        app.util.NodeKeys.update(hash, composer, value, setter)
}
