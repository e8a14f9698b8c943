@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization

import kotlinx.serialization.KSerializer as b_2
import xb.F_2
import xb.a0_2
import xb.d_2
import xb.s0_2

/**
 * The returned d_2 is built from elementSerializer with a second argument of 0.
 */
fun <T> listSerializer(elementSerializer: b_2<T>): d_2<T> =
        d_2(elementSerializer, 0)

fun <K, V> mapSerializer(keySerializer: b_2<K>, valueSerializer: b_2<V>): F_2<K, V> =
        F_2(keySerializer, valueSerializer, 1)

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
    return s0_2.a
}
