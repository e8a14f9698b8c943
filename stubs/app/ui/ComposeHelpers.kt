// The renamer's name for the compiler-outlined composite-key-hash update of a layout; hands on to NodeKeys.
package app.ui

import androidx.compose.runtime.Composer

object ComposeHelpers {
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        app.util.NodeKeys.update(hash, composer, value, setter)
}
