// R8's name for ui's ScaleFactor; the companion's c(factor, scale) = scale times factor.
package o1

import androidx.compose.ui.layout.ScaleFactor

typealias i0_2 = ScaleFactor

fun ScaleFactor.Companion.c(factor: Float, scale: ScaleFactor): ScaleFactor = scale * factor
