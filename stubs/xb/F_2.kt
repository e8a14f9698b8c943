// R8's name for kotlinx-serialization's internal LinkedHashMapSerializer (key, value, defaults mask); hands on to
// MapSerializer.
package xb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

open class F_2<K, V>(key: KSerializer<K>, value: KSerializer<V>, defaults: Int) : KSerializer<Map<K, V>> by MapSerializer(key, value)
