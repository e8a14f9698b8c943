// foundation's internal BorderModifierNodeElement as R8 calls it: the width as a plain Float of dp.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun BorderModifierNodeElement(width: Float, brush: Brush, shape: Shape): Modifier =
    BorderModifierNodeElement(Dp(width), brush, shape)
