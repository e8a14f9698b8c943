package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Gives [field] the visibility picked in its sheet. */
class FieldUpdate(val visibility: Int, val field: ProfileField, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        field.visibility.intValue = visibility
    }
}
