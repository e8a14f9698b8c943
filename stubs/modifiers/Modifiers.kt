// The renamer's names for compose-ui's Alignment.TopStart (Alignments.DEFAULT), the empty Modifier
// (ModifierRoot.EMPTY) and materializeModifier (handed on to app.ui.ModifierMaterializer).
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val DEFAULT: Alignment = Alignment.TopStart
}

object ModifierRoot {
    @JvmField val EMPTY: Modifier = Modifier
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.ModifierMaterializer.materialize(composer, modifier)
}
