/*
 * Draws the channel screen's body from a ChannelScreenViewModel, and one flag chooses between an
 * age question and the chat itself. When unlocked, it starts the screen's effects and watches the
 * list's scroll so older history loads at the top. It then lays out an optional error row, a
 * pull-to-refresh message list and, when enabled, the composer bars, panels and input row.
 * Messages, draft and list state all live in the view model. Apart from its constructor values,
 * the class keeps only three handlers built from that view model.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.ReferenceDispatch
import kotlinx.coroutines.launch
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
import app.ui.chat.renderMarkdown
import app.ui.chat.ColourState
import kotlinx.coroutines.CoroutineScope

/**
 * The channel screen's content under the age gate: once [invoke] is told the gate is unlocked, the messages with
 * their authors and, when [enabled], the composer that sends through [onResult]; else the question whether to go
 * on (which unlocks it) or back ([onDismiss]).
 */
@OptIn(ExperimentalMaterial3Api::class)
class ChannelContent(
    val scope: CoroutineScope, val state: ChannelScreenViewModel, val onDismiss: () -> Unit,
    val contentPadding: PaddingValues, val settings: Any, val enabled: Boolean, val onResult: (Any?) -> Unit,
    val scheme: ColourState, val hovered: MutableState<Any?>, val labelState: MutableState<Any?>,
    val menuState: MutableState<Any?>, val queryState: MutableState<Any?>, val expandedState: MutableState<Any?>,
    val tint: ColourState, val route: String, val context: Context, val savedState: MutableLongState,
    val onAction: (Any?, Any?) -> Unit, val focusState: MutableState<Any?>, val iconColor: ColourState,
    val onOpen: () -> Unit, val onClose: () -> Unit, val onRetry: () -> Unit, val contentColor: ColourState,
    val flags: Int, val selectedState: MutableState<Any?>, val pageIndex: Int
) {
    /** Tells the channel that the user is typing. */
    private val typing = ReferenceDispatch(0, state, ChannelScreenViewModel::class.java, "sendTyping", "sendTyping()V", 0, 0)
    /**
     * Gives the list a key for each index. The list below applies !! to the result, so a null key
     * for a shown index would throw.
     */
    private val messageKey = MessageListHandler(state, 0)
    /** Loads the page before the oldest shown message. */
    private val history = ReferenceDispatch(0, state, ChannelScreenViewModel::class.java, "fetchHistory", "fetchHistory()V", 0, 2)

    @Composable
    operator fun invoke(unlocked: Boolean) {
        // Checked on every recomposition. The locked branch starts no effects and loads no
        // history.
        if (unlocked) {
            // The open screen's effects: the channel's details reloaded after 5 s, the keyboard hint on a configuration change.
            DisposableEffect(state) { EffectHandler(scope, state, 1)(this) as DisposableEffectResult }
            // Read here so that the LaunchedEffect below restarts with each new configuration, for
            // example after a rotation.
            val configuration = LocalConfiguration.current
            LaunchedEffect(configuration) { KeyboardChangeLambda(configuration, state)(this) }
            // Older history once the list, laid out with all the loaded messages, shows its top (its last item).
            LaunchedEffect(state) {
                // snapshotFlow reruns this block whenever a state it reads changes, and it emits
                // only when the result differs. So history() runs once for each change from false
                // to true, not on every scroll frame.
                snapshotFlow {
                    val info = state.listState.layoutInfo
                    // The size check waits until the list has laid out every loaded message, so a
                    // layout that still holds the old count can't start a second fetch. With 50
                    // messages, it fires only when 50 items are laid out and index 49, the oldest,
                    // is visible at the top of the reversed list.
                    state.messagesLoaded.value && !state.reachedEnd.value && info.totalItemsCount == state.messages.size &&
                        info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
                }.collect { if (it) history() }
            }
            Column(Modifier.fillMaxSize().padding(contentPadding)) {
                // A non-null error adds a row above the list with a retry button that calls
                // onRetry; the list is still drawn below it.
                state.error.value?.let { error ->
                    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(error.toString(), Modifier.weight(1f))
                        TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
                    }
                }
                // The spinner follows isRefreshing. A pull starts RefreshLambda in a new coroutine
                // in the screen's scope and passes that coroutine in as its scope.
                PullToRefreshBox(state.isRefreshing.value, { scope.launch { RefreshLambda(state)(this) } }, Modifier.weight(1f)) {
                    // The newest message (the list's first) at the bottom.
                    LazyColumn(Modifier.fillMaxSize(), state.listState, reverseLayout = true) {
                        // Keys come from messageKey, and content types come from a second handler
                        // over the same state. Stable keys keep each row's state and the scroll
                        // position when newer messages are added at index 0.
                        items(state.messages.size, { messageKey(it)!! }, MessageListHandler(state, 4)) { index ->
                            val item = state.messages[index]
                            // Only regular messages get the message-actions modifier; system and
                            // loading rows have none.
                            val actions = if (item is RegularMessage) Modifier.messageActions(state, item.message) else Modifier
                            Column(actions.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                                when (item) {
                                    is RegularMessage -> {
                                        val author = item.message.payload
                                        // The channel may still be null before it loads, and then
                                        // no server is passed for the name.
                                        app.chat.ui2.UserName(author, state.channel.value?.server, style = MaterialTheme.typography.labelLarge)
                                        renderMarkdown(item.message.text.orEmpty())
                                        video.YouTubeEmbeds(item.message.text.orEmpty())
                                        item.message.attachments?.let { MessageAttachments(it) }
                                        ReactionChips(state, scope, item.message)
                                    }
                                    is SystemMessage -> Text(item.message.systemInfo ?: item.message.text.orEmpty())
                                    is LoadingItem -> Text(stringResource(R.string.channel_loading))
                                    else -> {}
                                }
                            }
                        }
                    }
                    // Placed inside the refresh box after the list, so it is drawn over the list's
                    // bottom edge.
                    jumpToNewest(state, Modifier.align(Alignment.BottomCenter))
                }
                // The composer: the draft is the view model's; sending hands it to onResult.
                if (enabled) ComposerBars(state, scope)
                // Each part of the composer checks enabled on its own, so with enabled false only
                // the messages are shown.
                if (enabled) AttachmentPanel(state)
                if (enabled) EmojiPanel(state)
                if (enabled) Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    AttachButton(state)
                    EmojiButton(state)
                    // Each edit stores the draft in the view model and sends one typing signal
                    // through the typing handler.
                    TextField(state.draftContent.value, { state.setInputText(it, true); typing() }, Modifier.weight(1f))
                    // Enabled follows ActionHandler 4's result on each recomposition, and that
                    // result is cast to Boolean. Send passes the current draft to onResult.
                    TextButton(onClick = { onResult(state.draftContent.value) }, enabled = ActionHandler(state, 4)() as Boolean) { Text(stringResource(R.string.send)) }
                }
            }
        } else {
            Column(Modifier.fillMaxSize().padding(contentPadding).padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.age_gate_title))
                Row {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.back)) }
                    // Continue only sets the view model's ageGateUnlocked flag; it loads nothing
                    // and calls nothing else.
                    Button(onClick = { state.ageGateUnlocked.value = true }) { Text(stringResource(R.string.continue_action)) }
                }
            }
        }
    }
}

/** The jump-to-newest button, while the list is scrolled away from its newest message. */
@Composable
private fun jumpToNewest(state: ChannelScreenViewModel, modifier: Modifier) =
    AnimatedVisibility(state.listState.canScrollBackward, modifier) { VisibilityContent(state, 1)(this) }
