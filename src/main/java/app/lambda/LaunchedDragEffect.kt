@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lambda

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Settles the sheet at the anchor its release [velocity] leads to. */
class LaunchedDragEffect(val sheet: ModalSheetState, val velocity: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.anchoredDraggableState.settle(velocity)
    }
}
