package app.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class BackgroundWorkLambda(private val worker: LazyListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Jumps to the first item without animation and suspends until applied.
        worker.scrollToItem(0)
    }
}
