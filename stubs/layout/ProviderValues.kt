// The renamer's name for foundation-layout's WindowInsets.union.
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union

fun ProviderValues(insets: WindowInsets, other: WindowInsets): WindowInsets = insets.union(other)
