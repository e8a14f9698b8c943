// R8's name for compose-runtime's RecomposeScopeImpl as endRestartGroup hands it out (ScopeUpdateScope): setting d
// = updateScope(block). Nothing reads the block back, so d has no getter to hand on to.
package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias B0_2 = ScopeUpdateScope

var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block)
