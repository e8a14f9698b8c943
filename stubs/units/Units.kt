// The renamer's names for ui-unit's Density (dpToPx: a whole dp count to whole pixels), Dp and IntSize.
package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias DensityScope = Density
typealias Dimension = androidx.compose.ui.unit.Dp
typealias PackedSize = androidx.compose.ui.unit.IntSize

fun Density.dpToPx(dp: Int): Int = dp.dp.roundToPx()
