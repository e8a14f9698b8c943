package app.ui3

import F0.m_2
import F0.r_2
import R0.p_2
import androidx.compose.foundation.layout.c_2
import h0.b_2
import k0.k

// Composable item body; skipped when the composer reports that nothing changed.
class ItemPaddingContent(val padding: Float) : (k, m_2, Int) -> Unit {
    override fun invoke(lazyItemScope: k, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        // The body is emitted unless the 0x11 bits of changed are exactly 0x10. In that case the
        // group is skipped.
        if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
            b_2.b(composerImpl, c_2.f(p_2.c, padding))
        } else {
            composerImpl.S()
        }
    }
}
