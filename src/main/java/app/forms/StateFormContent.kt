/*
 * Builds a level form whose state lives in the MutableStates passed in. An outlined button opens a
 * menu of five levels, and picking one stores it and closes the menu. Apply then writes a message
 * that is shown below.
 */
package app.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The toggles screen's body (kind 2): a level picked from a drop-down menu, applied with a message saying what was set. */
class StateFormContent(val expanded: MutableState<Boolean>, val level: MutableState<String>, val message: MutableState<String?>, val kind: Int) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Box {
                OutlinedButton(onClick = { expanded.value = true }) { Text(level.value.ifEmpty { "Choose a level" }) }
                DropdownMenu(expanded.value, { expanded.value = false }) {
                    for (choice in listOf("Verbose", "Debug", "Info", "Warn", "Error")) {
                        DropdownMenuItem({ Text(choice) }, { level.value = choice; expanded.value = false })
                    }
                }
            }
            // Before any pick the message reads No level chosen; picking Warn and then Apply gives
            // Level set to Warn. The message stays null, and nothing shows, until Apply is first
            // pressed.
            Button(onClick = { message.value = if (level.value.isEmpty()) "No level chosen" else "Level set to ${level.value}" }) { Text("Apply") }
            message.value?.let { Text(it) }
        }
    }

    /**
     * The cast relies on a composable lambda taking the Composer and the changed flags as its
     * parameters, so invoke just forwards both.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
