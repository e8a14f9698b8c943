// R8's name for compose-runtime's MutableIntState; h() = intValue.
package F0

import androidx.compose.runtime.MutableIntState

typealias o0_2 = MutableIntState

fun o0_2.h(): Int = intValue
