// The renamer's name for R8's outline that stores a node's composite key hash and applies its setter; hands on to app.util.NodeKeys.
package nodes

import androidx.compose.runtime.Composer

object NodeHelpers {
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        app.util.NodeKeys.update(hash, composer, value, setter)
}
