// R8's holder of foundation's Modifier.clickable: c(modifier, enabled, onClickLabel, onClick, defaults mask);
// bit 0 of the mask leaves enabled at its default (true).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object d_2 {
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(enabled = enabled || defaults and 1 != 0, onClickLabel = onClickLabel) { onClick() }
}
