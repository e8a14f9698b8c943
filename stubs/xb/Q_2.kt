// R8's holder of kotlinx-serialization's Int serializer.
package xb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object Q_2 {
    @JvmField val a: KSerializer<Int> = Int.serializer()
}
