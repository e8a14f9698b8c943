package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.store.AppDispatchers
import app.ui.chat.ColourState
import kotlinx.coroutines.CoroutineScope

/**
 * The channel screen's content under the age gate: once [invoke] is told the gate is unlocked, the messages with
 * their authors and, when [enabled], the composer that sends through [onResult]; else the question whether to go
 * on (which unlocks it) or back ([onDismiss]).
 */
class ConnectFormContent(
    val scope: CoroutineScope, val state: ChannelScreenViewModel, val onDismiss: () -> Unit,
    val pv: PaddingValues, val settings: Any, val enabled: Boolean, val onResult: (Any?) -> Unit,
    val scheme: ColourState, val hovered: MutableState<Any?>, val labelState: MutableState<Any?>,
    val menuState: MutableState<Any?>, val queryState: MutableState<Any?>, val expandedState: MutableState<Any?>,
    val tint: ColourState, val route: String, val context: Context, val savedState: MutableLongState,
    val onAction: (Any?, Any?) -> Unit, val focusState: MutableState<Any?>, val iconColor: ColourState,
    val onOpen: () -> Unit, val onClose: () -> Unit, val onRetry: () -> Unit, val contentColor: ColourState,
    val flags: Int, val selectedState: MutableState<Any?>, val pageIndex: Int
) {
    @Composable
    operator fun invoke(unlocked: Boolean) {
        if (unlocked) {
            Column(Modifier.fillMaxSize().padding(pv)) {
                LazyColumn(Modifier.weight(1f)) {
                    items(state.messages) { item ->
                        Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                            when (item) {
                                is RegularMessage -> {
                                    val author = item.message.payload
                                    Text(AppDispatchers.users[author]?.title ?: author.orEmpty(), style = MaterialTheme.typography.labelLarge)
                                    Text(item.message.text.orEmpty())
                                    item.message.attachments?.let { MessageAttachments(it) }
                                }
                                is SystemMessage -> Text(item.message.systemInfo ?: item.message.text.orEmpty())
                                is LoadingItem -> Text(stringResource(R.string.channel_loading))
                                else -> {}
                            }
                        }
                    }
                }
                // The composer: the draft is the view model's; sending hands it to onResult.
                if (enabled) AttachmentPanel(state)
                if (enabled) Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    AttachButton(state)
                    TextField(state.draftContent.value, { state.setInputText(it, false) }, Modifier.weight(1f))
                    TextButton(onClick = { onResult(state.draftContent.value) }) { Text(stringResource(R.string.send)) }
                }
            }
        } else {
            Column(Modifier.fillMaxSize().padding(pv).padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.age_gate_title))
                Row {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.back)) }
                    Button(onClick = { state.ageGateUnlocked.value = true }) { Text(stringResource(R.string.continue_action)) }
                }
            }
        }
    }
}
