package settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/** The notification settings screen: [pushPending] while a push switch waits, [scope] runs its calls. */
class NotificationSettings(val scope: CoroutineScope) {
    val pushPending: MutableState<Boolean> = mutableStateOf(false)
}
