package app.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lambda.CompletionAction
import app.model.attachment.PendingAttachment
import app.model.schema.KeyValueStore
import app.chat.store.AppDispatchers
import app.settings.SettingsRepository
import app.chat.PanelState
import kotlinx.coroutines.launch

class SessionViewModel2(
    private val kvStorage: KeyValueStore,
) : ViewModel() {

    val sessionChecked = mutableStateOf(false)
    val selectedId = mutableStateOf("")
    val attachmentList = mutableStateListOf<PendingAttachment>()
    val isLoading = mutableStateOf(false)
    @JvmField val uploadProgress = mutableFloatStateOf(0.0f)
    val uiState = mutableStateOf(PanelState.initial)
    /** The composer panel's state; the same value the share sheet reads as [uiState]. */
    var panelMode: PanelState by uiState
    /** The composer panel's text; the same value the share sends as its comment ([selectedId]). */
    var inputText: String by selectedId
    val channelPickerVisible = mutableStateOf(true)

    suspend fun restoreSession() {
        // A session already set counts as a restored session, so storage is not read.
        if (AppDispatchers.token != null) {
            sessionChecked.value = true
            return
        }
        val token = kvStorage.get("sessionToken")
        // With no stored token, sessionChecked stays false.
        if (token == null) return
        AppDispatchers.token = token
        // The account and the event stream that fills the store (the channels the share goes to), as the app's start has them.
        AppDispatchers.restoreSession(token)
        if (AppDispatchers.id != "") {
            SettingsRepository.sync()
        }
        // Set only after the token is applied and any sync finishes.
        sessionChecked.value = true
    }

    suspend fun hasSessionToken(): Boolean =
        kvStorage.get("sessionToken") != null

    /** The comment typed for the share goes out as the message text. */
    fun onCommentChange(text: String) = ComposerInputAction(this, 0)(text)

    /** Uploads the attachments and sends them to [channelId]; [onSent] runs once the message is sent. */
    fun sendToChannel(context: Context, channelId: String?, onSent: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            AttachmentUploadLambda(this@SessionViewModel2, channelId ?: return@launch, CompletionAction(onSent))(this)
            isLoading.value = false
        }
    }
}
