package app.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.model.attachment.PendingAttachment
import app.model.schema.KeyValueStore
import app.report.AppDispatchers
import app.settings.SettingsRepository
import app.chat.PanelState

class SessionViewModel2(
    private val kvStorage: KeyValueStore,
) : ViewModel() {

    val sessionChecked = mutableStateOf(false)
    val selectedId = mutableStateOf("")
    val attachmentList = mutableStateListOf<PendingAttachment>()
    val isLoading = mutableStateOf(false)
    val uploadProgress = mutableFloatStateOf(0.0f)
    val uiState = mutableStateOf(PanelState)

    suspend fun restoreSession() {
        // An existing API URL counts as a restored session, so storage is not read.
        if (AppDispatchers.apiUrl != null) {
            sessionChecked.value = true
            return
        }
        val token = kvStorage.get("sessionToken")
        // With no stored token, sessionChecked stays false.
        if (token == null) return
        AppDispatchers.setSession(token)
        if (AppDispatchers.key != "") {
            SettingsRepository.sync()
        }
        // Set only after the token is applied and any sync finishes.
        sessionChecked.value = true
    }

    suspend fun hasSessionToken(): Boolean =
        kvStorage.get("sessionToken") != null
}
