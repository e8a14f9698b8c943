@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.NullableSerializer

/**
 * The returned ArrayListSerializer is built from elementSerializer.
 */
fun <T> listSerializer(elementSerializer: KSerializer<T>): ArrayListSerializer<T> =
        ArrayListSerializer(elementSerializer)

fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): LinkedHashMapSerializer<K, V> =
        LinkedHashMapSerializer(keySerializer, valueSerializer)

/**
 * The receiver is returned unchanged, cast, when its descriptor is nullable; otherwise it is wrapped in
 * a NullableSerializer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.nullableSerializer(): KSerializer<T?> = if (descriptor.isNullable) {
    this as KSerializer<T?>
} else {
    NullableSerializer(this as KSerializer<Any>) as KSerializer<T?>
}

/** Loads the [String] serializer singleton. */
fun String.Companion.stringSerializer(): KSerializer<String> {
    return String.serializer()
}
