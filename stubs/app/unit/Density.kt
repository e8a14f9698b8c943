// The renamer's name for ui-unit's Density, and its toPx(dp) for a plain Float of dp.
package app.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias Density = Density

fun Density.toPx(dp: Float): Float = dp.dp.toPx()
