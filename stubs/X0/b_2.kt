// R8's name for ui-geometry's Offset: a = its packed value; the companion's h = minus, f = x, g = y, on packed values.
package X0

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset

val Offset.a: Long get() = packedValue

fun Offset.Companion.h(offset: Long, other: Long): Long = (Offset(offset) - Offset(other)).packedValue
fun Offset.Companion.h(offset: Offset, other: Long): Long = h(offset.packedValue, other)
fun Offset.Companion.f(value: Long): Float = Offset(value).x
fun Offset.Companion.g(value: Long): Float = Offset(value).y
