package app.form

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.chat.store.AppDispatchers
import kotlinx.serialization.json.JsonObject

/** A greeting form's inputs: email (the username at onboarding), password and an optional invite code. */
class FormState : ViewModel() {
    val primaryInput = mutableStateOf<String>("")
    val secondaryInput = mutableStateOf<String>("")
    val optionalInput = mutableStateOf<String?>(null)

    /** Why the last submission failed, or null. */
    val error = mutableStateOf<String?>(null)

    /** Posts [body] to the chat server's [path]; answers its reply, or keeps the refusal in [error] and answers null. */
    suspend fun submit(path: String, body: JsonObject): String? = try {
        AppDispatchers.post(path, body.toString().toByteArray())
    } catch (e: Exception) {
        error.value = e.message
        null
    }
}
