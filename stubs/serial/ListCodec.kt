// The renamer's names for kotlinx-serialization's list and map serializers (its internal ArrayListSerializer and
// LinkedHashMapSerializer, with the defaults mask last); hand on to ListSerializer and MapSerializer.
package serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer

class ListCodec<T>(element: KSerializer<T>, defaults: Int) : KSerializer<List<T>> by ListSerializer(element)

class MapCodec<K, V>(key: KSerializer<K>, value: KSerializer<V>, defaults: Int) : KSerializer<Map<K, V>> by MapSerializer(key, value)
