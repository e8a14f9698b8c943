// R8's name for compose-ui's HapticFeedback: a(type) = performHapticFeedback(HapticFeedbackType(type)).
package g1

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

typealias a_2 = HapticFeedback

fun HapticFeedback.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
