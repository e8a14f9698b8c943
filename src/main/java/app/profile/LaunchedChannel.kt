package app.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The profile being edited: its text, saved by [ProfileUpdateAction]. */
class LaunchedChannel : ViewModel() {
    val text = mutableStateOf<String?>(null)

    /** Why the last save failed, or null. */
    val error = mutableStateOf<String?>(null)
}
