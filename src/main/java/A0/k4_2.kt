package A0

import app.chat.store.AppDispatchers
import app.chat.store.ServerChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sheet action; kind 25 hides a server from this device's list, then closes the sheet. */
class k4_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            25 -> (a as CoroutineScope).launch {
                AppDispatchers.servers.remove((b as ServerChannels).id)
                (c as (Unit) -> Unit)(Unit)
            }
        }
    }
}
