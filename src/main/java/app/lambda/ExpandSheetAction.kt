package app.lambda

import kotlinx.coroutines.CoroutineScope

/** Expands [sheet] (with its own confirmation and animation). */
class ExpandSheetAction(@JvmField val sheet: ModalSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.expand()
    }
}
