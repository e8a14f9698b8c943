// R8's name for androidx.collection's MutableObjectFloatMap: a(key) = findKeyIndex, c = its value slots, e(key, value) = set.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V

import androidx.collection.MutableObjectFloatMap

typealias O_2 = MutableObjectFloatMap<Any?>

fun MutableObjectFloatMap<Any?>.a(key: Any?): Int = findKeyIndex(key)
val MutableObjectFloatMap<Any?>.c: FloatArray get() = values
fun MutableObjectFloatMap<Any?>.e(key: Any?, value: Float) = set(key, value)
