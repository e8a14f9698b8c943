// R8's holder of kotlinx-serialization's builtins: c(serializer) = serializer.nullable.
package sb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object a_2 {
    @JvmStatic fun <T : Any> c(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
