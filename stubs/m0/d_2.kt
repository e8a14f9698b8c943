// R8's holder of foundation's LazyListScope.item with defaults: o(scope, key, content, defaults mask).
package m0

import androidx.compose.foundation.lazy.LazyListScope

object d_2 {
    fun o(scope: LazyListScope, key: Any?, content: Any, defaults: Int) = j0.j.p(scope, key, content, defaults)
}
