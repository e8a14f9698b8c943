/*
 * Draws the attachment picker as a callable composable whose layout depends on mode. Mode 0 wraps
 * AttachmentPickerBody in a Scaffold. Other modes show a spinner until the session check finishes,
 * then a search field, a channel list filtered by that text, and a composer. selectedId is shared
 * by the list rows and the composer, which reads it to label the target and to send.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.PanelOpen
import app.chat.list.ChatListLambda
import androidx.compose.foundation.lazy.LazyColumn
import app.composer.MessageField
import app.chat.store.AppDispatchers
import androidx.compose.material3.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextField
import app.ui.SessionViewModel2 as AttachmentViewModel
import app.model.schema.ChannelType

class AttachmentPickerContent(
    private val state: AttachmentViewModel,
    private val nameState: MutableState<String>,
    private val selectedId: MutableState<String?>,
    private val context: Context,
    private val onConfirm: () -> Unit,
    private val mode: Int,
) {
    @Composable operator fun invoke() { when (mode) {
        // Mode 0 hands the whole body to AttachmentPickerBody under the shared top bar, so
        // everything below applies to other modes only.
        0 -> Scaffold(topBar = ShareSheetSingletons.topBar) { AttachmentPickerBody(state, nameState, selectedId, context, onConfirm) }
        else -> {
            // The early return leaves only a centered spinner on screen until sessionChecked turns
            // true.
            if (!state.sessionChecked.value) {
                Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(Modifier.size(48.dp))
                }
                return
            }
        Column {
            TextField(value = nameState.value, onValueChange = { nameState.value = it }, modifier = Modifier.padding(16.dp).fillMaxWidth(), leadingIcon = ShareSheetSingletons.searchIcon)
            // weight(1f) gives the channel list all the height left over by the search field and
            // the bottom column.
            Box(Modifier.weight(1f)) {
                // channels matching the search text typed above
                val channels = AppDispatchers.channels.values.asSequence().filter(ChatListLambda(nameState, 4))
                LazyColumn { channelRows(channels, selectedId) }
            }
            Column {
                // The panel built with argument 1 shows only while at least one attachment is
                // pending, and animates in and out as the list fills or empties.
                AnimatedVisibility(visible = state.attachmentList.isNotEmpty()) {
                    AnimatedPanelContent(state, 1)(this)
                }
                // With no selection, or an id absent from the channel map, the composer falls back
                // to TextChannel with an empty name.
                val channel = AppDispatchers.channels[selectedId.value]
                val channelType = channel?.type ?: ChannelType.TextChannel
                val channelName = channel?.name ?: ""
                // onDismiss clears every attachment and reopens the channel picker. onConfirm
                // reads selectedId at tap time and hands the outer onConfirm to sendToChannel.
                // remember(state) keeps one PanelModeAction across recompositions.
                MessageField(
                    value = state.inputText,
                    onValueChange = { state.onCommentChange(it) },
                    onAttachClick = remember(state) { PanelModeAction(state, 0) },
                    onItemSelected = {},
                    onDismiss = { state.attachmentList.clear(); state.channelPickerVisible.value = true },
                    onConfirm = { state.sendToChannel(context, selectedId.value, onConfirm) },
                    channelType = channelType,
                    channelName = channelName,
                    visible = state.attachmentList.isNotEmpty(),
                    autoFocus = false,
                    isLoading = state.isLoading.value,
                )
                // The panel built with argument 0 shows only while uiState holds a PanelOpen.
                AnimatedVisibility(visible = state.uiState.value is PanelOpen) {
                    AnimatedPanelContent(state, 0)(this)
                }
            }
        }
        }
    } }
}
