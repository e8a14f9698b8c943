// R8's name for compose-runtime's MutableFloatState: h() reads floatValue, i(value) writes it.
package F0

import androidx.compose.runtime.MutableFloatState

typealias n0_2 = MutableFloatState

fun MutableFloatState.h(): Float = floatValue
fun MutableFloatState.i(value: Float) { floatValue = value }
