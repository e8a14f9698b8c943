// Stands in for R8's class e0_2: CoreTextField's empty onDispose {} result.
package q0

import androidx.compose.runtime.DisposableEffectResult

fun e0_2(): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {}
}
