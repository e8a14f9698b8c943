// R8's holder of foundation's LazyListScope.item with defaults: o(scope, key, content, defaults mask); the content is
// a compiled composable lambda, handed on as the item content it is.
package m0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object d_2 {
    fun o(scope: LazyListScope, key: Any?, content: Any, defaults: Int) =
        scope.item(key, content = typed<@Composable LazyItemScope.() -> Unit>(content))

    // An unchecked cast: a composable lambda object may implement several FunctionN, which a checked cast to a
    // function type rejects by arity.
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(lambda: Any): T = lambda as T
}
