package app.session

import androidx.compose.runtime.mutableStateOf

/** The invite a screen is joining and the error of its last attempt. */
class SessionHolder {
    val joined = mutableStateOf<String?>(null)
    val error = mutableStateOf<String?>(null)
}

/** An invite link. */
class UriWrapper(val uri: android.net.Uri)
