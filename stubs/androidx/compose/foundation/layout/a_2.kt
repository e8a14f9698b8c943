// R8's holder of foundation-layout's Modifier.padding: l(modifier, all), n(modifier, horizontal, vertical,
// defaults mask) with bit 0 / bit 1 leaving horizontal / vertical at 0; values are dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun n(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )
}
