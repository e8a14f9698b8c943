// R8's holder of foundation-layout's size modifiers: c = fillMaxHeight(fraction), d = fillMaxWidth(fraction),
// o = size(dp), and the property c = the fillMaxSize element.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    val c: Modifier get() = Modifier.fillMaxSize()
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun o(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
