package app.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Above the composer: the edit in progress, whose close ends it and clears the draft (ActionHandler 0), and the
 * replies the draft answers, each with its mention toggle (EffectHandler 0) and its close (MessageListHandler 1); back
 * closes an open panel (ActionHandler 1) before it leaves the screen.
 */
@Composable
fun ComposerBars(state: ChannelScreenViewModel, scope: CoroutineScope) {
    BackHandler(state.panel.value != PanelState.Idle) { ActionHandler(state, 1)() }
    if (state.editingMessage != null) bar(stringResource(R.string.editing)) { state.editingMessage = null; ActionHandler(state, 0)() }
    for (reply in state.chatItems) bar(stringResource(R.string.replying_to, AppDispatchers.messages[reply.id]?.text.orEmpty()), {
        TextButton({ EffectHandler(scope, state, 0)(reply) }) { Text(stringResource(if (reply.mentionOnReply) R.string.mention_on else R.string.mention_off)) }
    }) { MessageListHandler(state, 1)(reply) }
}

@Composable
private fun bar(label: String, actions: @Composable () -> Unit = {}, onClose: () -> Unit) =
    Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), maxLines = 1)
        actions()
        TextButton(onClose) { Text(stringResource(R.string.close)) }
    }
