/*
 * A suspend block that empties a ListState's selection; the list is snapshot state, so composables
 * reading it recompose.
 */
package app.list

import app.lambda.ListState
import kotlinx.coroutines.CoroutineScope

/** Clears the list's selection. */
class ClearSelectionAction(private val listState: ListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.selected.clear()
    }
}
