/*
 * Emits a vertical spacer of [padding] dp as a lazy grid item's content. When Compose reports that
 * the inputs are unchanged, the group is skipped instead.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui3

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.b_2

// Composable item body; skipped when the composer reports that nothing changed.
class ItemPaddingContent(val padding: Float) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        // The spacer is emitted unless the change flags mark the inputs unchanged and the composer
        // allows skipping.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            b_2.b(composer, Modifier.height(padding.dp))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
