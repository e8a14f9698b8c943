// R8's name for kotlinx-serialization's internal NullableSerializer; hands on to the public `nullable`.
package xb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

@Suppress("UNCHECKED_CAST")
class a0_2<T>(serializer: KSerializer<T>) : KSerializer<T?> by (serializer as KSerializer<Any>).nullable as KSerializer<T?>
