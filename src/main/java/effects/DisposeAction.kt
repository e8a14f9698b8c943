package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/** Leaving the composition releases the player ([kind] 18). */
class DisposeAction(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (target as Player).release()
    }
}
