// R8's name for compose-runtime's MutableIntState: h() reads intValue.
package F0

import androidx.compose.runtime.MutableIntState

typealias o0_2 = MutableIntState

fun MutableIntState.h(): Int = intValue
