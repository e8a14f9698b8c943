// R8's holder of kotlinx-serialization's String serializer.
package xb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object s0_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}
