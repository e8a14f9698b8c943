// R8's name for compose-runtime's ScopeUpdateScope (what endRestartGroup hands back); d = the restart block, set
// through updateScope.
package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias B0_2 = ScopeUpdateScope

var B0_2.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block)
