// R8's copy of material3 RadioButton(selected, onClick, enabled, colors) called with a composer (no defaults mask:
// the modifier and interaction source always defaulted); hands on to it, a null colours taking the theme's.
package A0

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer

object t5_2 {
    fun a(selected: Boolean, onClick: (() -> Unit)?, enabled: Boolean, colors: RadioButtonColors?, composer: Composer, changed: Int) =
        app.lambda.PathUtils.compose(composer, changed) {
            RadioButton(selected, onClick, enabled = enabled, colors = colors ?: RadioButtonDefaults.colors())
        }
}
