package app.shared

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavOptionsBuilder

/**
 * One-argument lambdas by [kind]: 9, 10 and 11 (search header, footer and bottom inset) are lazy-grid item
 * spans taking the whole line; 23 is the navigation options after signing out: pop up to the root graph (id 0)
 * inclusive, so the back stack is cleared.
 */
class HeaderContent<in T, out R>(val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: T): R = when (kind) {
        23 -> (scope as NavOptionsBuilder).popUpTo(0) { inclusive = true }
        else -> GridItemSpan((scope as LazyGridItemSpanScope).maxLineSpan)
    } as R
}
