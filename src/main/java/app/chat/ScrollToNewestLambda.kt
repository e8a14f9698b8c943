/*
 * Jumps the list to item 0 at once, without animation, and suspends until done.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToNewestLambda(private val listState: LazyListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
