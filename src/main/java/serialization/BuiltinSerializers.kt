@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.internal.LinkedHashMapSerializer as F_2
import kotlinx.serialization.internal.NullableSerializer as a0_2
import kotlinx.serialization.internal.ArrayListSerializer as d_2
import kotlinx.serialization.internal.StringSerializer as s0_2

/**
 * The returned d_2 is built from elementSerializer with a second argument of 0.
 */
fun <T> listSerializer(elementSerializer: b_2<T>): d_2<T> =
        d_2(elementSerializer)

fun <K, V> mapSerializer(keySerializer: b_2<K>, valueSerializer: b_2<V>): F_2<K, V> =
        F_2(keySerializer, valueSerializer)

/**
 * The receiver is returned unchanged, cast, when descriptor.c() holds; otherwise it is wrapped in
 * a0_2.
 */
fun <T> b_2<T>.nullableSerializer(): b_2<T?> = if (descriptor.isNullable) {
    this as b_2<T?>
} else {
    a0_2(this)
}

/** Loads the [String] serializer singleton. */
fun String.Companion.stringSerializer(): b_2<String> {
    return s0_2
}
