// R8's holder of foundation's LazyListScope calls with defaults: p = item(key, content), q = items(count, key,
// itemContent), r = stickyHeader(key, content); each content is a compiled composable lambda, handed on as the
// item content it is.
package j0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

@Suppress("UNCHECKED_CAST")
object j {
    fun p(scope: LazyListScope, key: Any?, content: Any, defaults: Int) =
        scope.item(key, content = typed<@Composable LazyItemScope.() -> Unit>(content))

    fun q(scope: LazyListScope, count: Int, key: Function1<*, *>?, content: Any, defaults: Int) =
        scope.items(count, key?.let { typed<(Int) -> Any>(it) }, itemContent = typed<@Composable LazyItemScope.(Int) -> Unit>(content))

    fun r(scope: LazyListScope, key: Any?, content: Any) =
        scope.stickyHeader(key, content = typed<@Composable LazyItemScope.(Int) -> Unit>(content))

    // An unchecked cast: a composable lambda object may implement several FunctionN, which a checked cast to a
    // function type rejects by arity.
    private fun <T> typed(lambda: Any): T = lambda as T
}
