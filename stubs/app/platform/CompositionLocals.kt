// The renamer's holder of compose-ui's LocalDensity.
package app.platform

import androidx.compose.ui.platform.LocalDensity

object CompositionLocals {
    @JvmField val localDensity = LocalDensity
}
