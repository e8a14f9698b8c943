/*
 * Builds pieces of the share sheet. The top bar and search icon lambdas live in a singleton, so
 * the same instances are reused. The scaffold body hands off to AttachmentPickerContent, and a
 * list extension shows one radio row per channel. Selection lives in the caller's selectedId
 * state: rows write it on click and read it to mark the chosen channel.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.database.Channel
import chat.stoat.R

/** The share sheet's cached pieces: its top bar and the search field's icon. */
object ShareSheetSingletons {
    @OptIn(ExperimentalMaterial3Api::class)
    val topBar: @Composable () -> Unit = { TopAppBar(title = { Text(stringResource(R.string.share)) }) }
    val searchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, null) }
}

/** The scaffold's body: the channel search with the send controls. */
@Composable
fun AttachmentPickerBody(state: SessionViewModel2, nameState: MutableState<String>, selectedId: MutableState<String?>, context: Context, onConfirm: () -> Unit) {
    // Builds AttachmentPickerContent with the caller's states and runs it immediately within this
    // composition.
    AttachmentPickerContent(state, nameState, selectedId, context, onConfirm, 1)()
}

/** One selectable row per channel; choosing one makes it the share's destination. */
fun LazyListScope.channelRows(channels: Sequence<Channel>, selectedId: MutableState<String?>) {
    // The sequence is turned into a list on each composition. Channel ids serve as item keys, so
    // they must be unique, because lazy lists reject repeated keys.
    items(channels.toList(), key = { it.id }) { channel ->
        Row(Modifier.fillMaxWidth().clickable { selectedId.value = channel.id }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // onClick is null so that the row handles the click and the radio button only reflects
            // the state.
            RadioButton(selected = selectedId.value == channel.id, onClick = null)
            // Shows the id when the channel has no name, and maxLines 1 keeps every row one line
            // tall.
            Text(channel.name ?: channel.id, Modifier.padding(start = 16.dp), maxLines = 1)
        }
    }
}
