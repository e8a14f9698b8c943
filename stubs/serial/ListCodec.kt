// The renamer's names for kotlinx-serialization's list and map serializers (R8's xb.d_2 and xb.F_2).
package serial

import kotlinx.serialization.KSerializer

class ListCodec<T>(element: KSerializer<T>, defaults: Int) : xb.d_2<T>(element, defaults)

class MapCodec<K, V>(key: KSerializer<K>, value: KSerializer<V>, defaults: Int) : xb.F_2<K, V>(key, value, defaults)
