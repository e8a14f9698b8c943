package A0

import app.chat.store.AppDispatchers
import app.chat.store.ServerChannels
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A sheet action; kind 25 hides a server from this device's list, then closes the sheet. Kind 18 is a record row's
 * click: the record becomes the selection and the open flag is set.
 */
class ClickActions(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            18 -> {
                (c as MutableState<Any?>).value = a
                (b as MutableState<Any?>).value = true
            }
            25 -> (a as CoroutineScope).launch {
                AppDispatchers.servers.remove((b as ServerChannels).id)
                (c as (Unit) -> Unit)(Unit)
            }
        }
    }
}
