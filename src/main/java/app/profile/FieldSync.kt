package app.profile

import app.lambda.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hides the field's sheet; once it is hidden no field is selected any more. */
class FieldSync(val sheet: ModalSheetState, val viewModel: FieldListState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
        if (!sheet.isVisible()) viewModel.selectedField.value = null
    }
}
