// The renamer's holder of compose-ui's LocalDensity; b = LocalContext, R8's name on the AndroidCompositionLocals
// facade (which Kotlin can't name).
package app.platform

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

object CompositionLocals {
    @JvmField val localDensity = LocalDensity
    @JvmField val b = LocalContext
}
