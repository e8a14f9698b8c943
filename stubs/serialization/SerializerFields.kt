// Stands in for kotlinx-serialization's private serializer fields (class annotations of ObjectSerializer and
// PolymorphicSerializer, the element serializers of TripleSerializer), read by reflection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE")

package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer

private fun Any.field(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

val ObjectSerializer<*>.annotations: List<Annotation> get() = field("_annotations") as List<Annotation>
val PolymorphicSerializer<*>.annotations: List<Annotation> get() = field("_annotations") as List<Annotation>
val TripleSerializer<*, *, *>.first: KSerializer<*> get() = field("aSerializer") as KSerializer<*>
val TripleSerializer<*, *, *>.second: KSerializer<*> get() = field("bSerializer") as KSerializer<*>
val TripleSerializer<*, *, *>.third: KSerializer<*> get() = field("cSerializer") as KSerializer<*>
