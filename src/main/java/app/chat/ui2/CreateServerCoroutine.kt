package app.chat.ui2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import app.api.createServer
import app.events.ServerCreatedEvent
import app.events.ServerEvents
import app.model.ids.ServerId
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

internal class CreateServerCoroutine(sourceHolder: TextFieldState, onFailure: () -> Unit, errorFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    val sourceHolder = sourceHolder
    val onFailure = onFailure
    val errorFlag = errorFlag

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = sourceHolder.text.toString()
            val response = createServer(url, "")
            // first() throws on an empty list, so empty items end up in the catch and set
            // errorFlag.
            val id = response.items?.first()?.id
            // A null items list or null id sends no event but still reaches onFailure().
            if (id != null) {
                ServerEvents.events.send(ServerCreatedEvent(ServerId(id)))
            }
            onFailure()
        } catch (e: Exception) {
            errorFlag.value = true
            scope.logcat(LogPriority.DEBUG) { "Error creating server: ${e.asLog()}" }
        }
    }
}
