// Stands in for foundation's internal LazyListInterval (key, contentType, item content) and LazyListScope's interval
// list (c, whose d(count, interval) = addInterval); hands the interval on to LazyListScope.items.
package j0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class g_2(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: Any)

class Intervals(private val scope: LazyListScope) {
    fun d(count: Int, interval: g_2) = scope.items(count, interval.key, interval.type, typed<@Composable LazyItemScope.(Int) -> Unit>(interval.item))

    // An unchecked cast: a composable lambda object implements several FunctionN, which a checked cast to a function
    // type rejects by arity.
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(lambda: Any): T = lambda as T
}

val LazyListScope.c: Intervals get() = Intervals(this)
