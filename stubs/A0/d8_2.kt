// R8's copy of material3 TextField(state) called with a composer: state, modifier, enabled, readOnly, textStyle,
// labelPosition, placeholder, supportingText, isError, prefix, lineLimits, suffix, shape, colors, interactionSource
// (R8 dropped the parameters every caller left at their defaults). Hands the given ones on to the real TextField;
// a bit set in the defaults mask (by the real parameter's position: 7 placeholder, 12 supportingText, 13 isError,
// 18 lineLimits) leaves that one at its default.
package A0

import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d8_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        state: TextFieldState, modifier: Modifier?, enabled: Boolean, readOnly: Any?, textStyle: Any?, labelPosition: Any?,
        placeholder: Any?, supportingText: Any?, isError: Boolean, prefix: Any?, lineLimits: TextFieldLineLimits,
        suffix: Any?, shape: Any?, colors: Any?, interactionSource: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(position: Int) = defaults and (1 shl position) == 0
        app.lambda.PathUtils.compose(composer, changed) {
            TextField(
                state,
                modifier = if (given(1)) modifier ?: Modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                placeholder = if (given(7)) placeholder as (@Composable () -> Unit)? else null,
                supportingText = if (given(12)) supportingText as (@Composable () -> Unit)? else null,
                isError = given(13) && isError,
                lineLimits = if (given(18)) lineLimits else TextFieldLineLimits.Default,
            )
        }
    }
}
