// R8's holder of foundation's TextFieldLineLimits: x = SingleLine.
package s0

import androidx.compose.foundation.text.input.TextFieldLineLimits

object d_2 {
    @JvmField val x: TextFieldLineLimits = TextFieldLineLimits.SingleLine
}
