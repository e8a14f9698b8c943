package picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.PathUtils

/** The command picker. */
object CommandPicker {
    /**
     * The commands a server offers, one row each: picking one hands it to [onPick], then [onSelected] runs.
     * [serverId] names the server they belong to.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showPicker(serverId: String, commands: List<*>, onPick: (Any?) -> Unit, onSelected: () -> Unit, composer: Composer, changed: Int) =
        PathUtils.compose(composer, changed) {
            Column {
                for (command in commands) {
                    Text("/$command", Modifier.fillMaxWidth().clickable { onPick(command); onSelected() }.padding(8.dp))
                }
            }
        }
}
