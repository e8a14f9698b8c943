/*
 * Creates a server named from the text field's current contents, announces the new id on
 * ServerEvents, then calls onDone. Any exception instead sets errorFlag and is logged at debug
 * level.
 */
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

internal class CreateServerCoroutine(val nameField: TextFieldState, val onDone: () -> Unit, val errorFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val name = nameField.text.toString()
            val response = createServer(name, "")
            // first() throws on an empty items list; that exception is caught below, so it sets
            // errorFlag and skips onDone.
            val id = response.items?.first()?.id
            // A null items list or null id sends no event but still reaches onDone().
            if (id != null) {
                ServerEvents.events.send(ServerCreatedEvent(ServerId(id)))
            }
            onDone()
        } catch (e: Exception) {
            errorFlag.value = true
            scope.logcat(LogPriority.DEBUG) { "Error creating server: ${e.asLog()}" }
        }
    }
}
