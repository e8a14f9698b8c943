// R8's name for kotlinx-serialization's internal ArrayListSerializer (element, defaults mask); hands on to ListSerializer.
package xb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

open class d_2<T>(element: KSerializer<T>, defaults: Int) : KSerializer<List<T>> by ListSerializer(element)
