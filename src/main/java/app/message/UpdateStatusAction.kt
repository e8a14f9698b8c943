package app.message

import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope

/** Saves [text] as the user's status line. */
class UpdateStatusAction(private val text: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDispatchers.updateStatus(text, null)
    }
}
