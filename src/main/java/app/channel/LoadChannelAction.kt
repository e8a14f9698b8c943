package app.channel

import android.content.Context
import android.widget.Toast
import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope

/** Loads the holder's channel, then runs [onLoaded]; a failure is shown as a toast. */
class LoadChannelAction(private val holder: ChannelHolder, private val onLoaded: () -> Any?, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            holder.channel.value = AppDispatchers.fetchChannel(holder.channelId)
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            return
        }
        onLoaded()
    }
}
