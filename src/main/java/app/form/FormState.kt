package app.form

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** A greeting form's inputs: email (the username at onboarding), password and an optional invite code. */
class FormState : ViewModel() {
    val primaryInput = mutableStateOf<String>("")
    val secondaryInput = mutableStateOf<String>("")
    val optionalInput = mutableStateOf<String?>(null)

    /** Why the last submission failed, or null. */
    val error = mutableStateOf<String?>(null)
}
