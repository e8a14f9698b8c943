package app.session

import androidx.compose.runtime.mutableStateOf

/** The channel a joined invite opens and the error of the last attempt to join. */
class SessionHolder {
    val joined = mutableStateOf<String?>(null)
    val error = mutableStateOf<String?>(null)
}

/** An invite link. */
class UriWrapper(val uri: android.net.Uri)
