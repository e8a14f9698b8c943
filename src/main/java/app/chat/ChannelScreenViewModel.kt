package app.chat

import android.app.Application
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.store.AppDispatchers
import app.chat.store.Channel
import app.conversation.ChatItem
import app.model.attachment.PendingAttachment
import app.model.schema.KeyValueStore
import app.model.schema.MessageBody
import app.socket.WebSocketManager
import app.ui.ProgressUpdateLambda
import io.ktor.http.ContentType
import io.ktor.websocket.send
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The channel screen: the open channel, its messages, the draft and the composer's panels. */
class ChannelScreenViewModel(private val application: Application, val store: KeyValueStore) : ViewModel() {

    val channel: MutableState<Channel?> = mutableStateOf(null)
    val details: MutableState<Channel?> = mutableStateOf(null)
    var job: Job? = null

    /** A state, so that the screen shows the list a channel's reset puts in its place. */
    var messages: SnapshotStateList<ChatMessage> by mutableStateOf(mutableStateListOf())
    var loadedItems: SnapshotStateList<ChatMessage> = mutableStateListOf()
    var pendingMessages: SnapshotStateList<ChatMessage> = mutableStateListOf()
    /** The replies the draft answers, a state like [messages]. */
    var chatItems: SnapshotStateList<ChatItem> by mutableStateOf(mutableStateListOf())
    val replies get() = chatItems
    val attachments: MutableList<PendingAttachment> = mutableStateListOf()
    val listState = LazyListState()

    val draftContent = mutableStateOf("")
    val panel = mutableStateOf<PanelState>(PanelState.initial)
    val serviceState = mutableStateOf(ServiceState(State.LOADING))
    val errorScreen = mutableStateOf<Any?>(null)
    val error = mutableStateOf<Any?>(null)
    val replyTarget = mutableStateOf<Any?>(null)
    val messagesLoaded = mutableStateOf(false)
    val reachedEnd = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val isSending = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    val isEditing = mutableStateOf(false)
    val canPost = mutableStateOf(true)
    val showArchivedBanner = mutableStateOf(false)
    val keyboardDismissed = mutableStateOf(false)
    val proScreenVisible = mutableStateOf(false)
    val ageGateUnlocked = mutableStateOf(false)
    val updateFlag = mutableStateOf<Boolean?>(null)
    val scrollFraction = mutableStateOf(0f)
    init {
        viewModelScope.launch { AppDispatchers.messageEvents.collect { takeMessage(it) } }
    }

    /** Takes a new or edited message of the open channel from the event stream: an edit in its place, a new one as the newest. */
    suspend fun takeMessage(message: MessageBody) {
        if (message.channelId != currentChannel()?.id) return
        val row = message.systemInfo?.let { SystemMessage(message) } ?: RegularMessage(message)
        val shown = messages.map { if (((it as? RegularMessage)?.message ?: (it as? SystemMessage)?.message)?.id == message.id) row else it }
        updateMessages(if (row in shown) shown else listOf(row) + shown)
    }

    /** Share of the attachments' upload sent so far. */
    @JvmField val progress = mutableFloatStateOf(0f)

    /** Counts the draft's characters; the composer allows fewer than 500. */
    val draftCounter = Counter { draftContent.value.length }

    class Counter(private val counted: () -> Int) {
        fun count(): Int = counted()
    }

    val toaster = Toaster()

    inner class Toaster {
        fun showToast(text: Int) = Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }

    fun currentChannel(): Channel? = channel.value

    /** The draft as a message to send, or null while the input is empty. */
    fun currentDraft(): MessageBody? = draftContent.value.takeIf { it.isNotEmpty() }?.let { MessageBody(text = it) }

    fun channelDetails(): Channel? = details.value

    /** Shows [text] in the input; [save] also stores it as the channel's draft. */
    fun setInputText(text: String, save: Boolean) {
        draftContent.value = text
        if (save) viewModelScope.launch { saveDraft(this@ChannelScreenViewModel, text) }
    }

    fun setPanel(state: PanelState) {
        panel.value = state
    }

    /** The panel shown now, which the toggles compare with. */
    fun currentPanel(): PanelState = panel.value

    /** Shows [list], each message once. */
    suspend fun updateMessages(list: List<ChatMessage>) {
        coroutineScope { FilterMessagesLambda(this@ChannelScreenViewModel, ArrayList(list))(this) }
    }

    /** Loads the newest page of the open channel and marks it read. */
    suspend fun loadHistory() {
        val id = currentChannel()?.id ?: return
        fetchMessages(id, null, this, true, false)
    }

    /** Follows the server's channel updates while the view model lives. */
    suspend fun startListening() = LoadDataLambda(this)(viewModelScope)

    suspend fun retry() {
        hasError.value = false
        loadHistory()
    }

    suspend fun refresh() {
        isRefreshing.value = true
        currentChannel()?.id?.let { fetchMessages(it, null, this, true, true) }
        isRefreshing.value = false
    }

    suspend fun loadChannelDetails() {
        val id = currentChannel()?.id ?: return
        details.value = AppDispatchers.fetchChannel(id)
    }

    /** Loads the page before message [before] (the newest page for null) into the list. */
    fun reloadMessages(before: Any?) {
        val id = currentChannel()?.id ?: return
        job = viewModelScope.launch { fetchMessages(id, before as String?, this@ChannelScreenViewModel, false, true) }
    }

    /** The message whose sheet is open (a long press on it), if any. */
    val messageSheet = mutableStateOf<MessageBody?>(null)

    /** The message id and emoji whose reacting users are shown (a long press on a reaction chip), if any. */
    val reactionUsers = mutableStateOf<Pair<String, String>?>(null)

    /** The message the draft edits, while an edit is in progress. */
    var editingMessage: MessageBody? by mutableStateOf(null)

    /** Replaces the text of [editingMessage] with the draft, then ends the edit and clears the draft. */
    suspend fun editMessage() {
        val message = editingMessage ?: return
        val body = buildJsonObject { put("content", draftContent.value) }
        AppDispatchers.post("/channels/${message.channelId}/messages/${message.id}", body.toString().toByteArray(), method = "PATCH")
        editingMessage = null
        setInputText("", true)
    }

    /**
     * Sends [content] to the open channel as a reply to [replies], with [attachments] uploaded first ([progress] follows
     * them), then clears the draft, the replies and the attachments.
     */
    suspend fun sendMessage(content: String, replies: List<ChatItem>) {
        val id = currentChannel()?.id ?: return
        val nonce = UUID.randomUUID().toString()
        val files = attachments.toList()
        val uploaded = files.mapIndexed { i, file ->
            AppDispatchers.upload(file.file, file.name, "attachments", ContentType.parse(file.mimeType), @Suppress("UNCHECKED_CAST") (ProgressUpdateLambda(this, files.size, i, 1) as (Long, Long) -> Any?))
        }
        AppDispatchers.send(id, content, nonce, replies.ifEmpty { null }, uploaded, nonce)
        setInputText("", true)
        chatItems.clear()
        attachments.removeAll(files)
        progress.floatValue = 0f
    }

    /** Tells the event stream that the user is typing in the open channel. */
    suspend fun sendTyping() {
        val id = currentChannel()?.id ?: return
        WebSocketManager.session?.send(buildJsonObject { put("type", "BeginTyping"); put("channel", id) }.toString())
    }

    /** Sends the draft as it is to the open channel. */
    suspend fun sendMessageToActiveChannel() = sendMessage(draftContent.value, replies.toList())

    /** Loads the page before the oldest shown message. */
    suspend fun fetchHistory() = reloadMessages(messages.mapNotNull { ((it as? RegularMessage)?.message ?: (it as? SystemMessage)?.message)?.id }.lastOrNull())

    suspend fun loadChannel() = loadChannelDetails()

    fun saveState(state: ServiceState) {
        serviceState.value = state
    }

    /** Takes in an update of the open channel; updates of other channels are left to the store. */
    fun saveContent(update: Channel) {
        if (update.id == currentChannel()?.id) channel.value = update
    }
}

/** Whether the channel screen's data is loading, loaded or failed. */
data class ServiceState(val state: State)

enum class State { LOADING, LOADED, FAILED }
