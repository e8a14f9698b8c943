/*
 * Reads the current draft text when invoke runs, wraps it in a LoadChannelRequest and sends it to
 * the shared channel signal.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.signals.ChannelSignals
import app.signals.LoadChannelRequest
import kotlinx.coroutines.CoroutineScope

class SubmitDraftLambda(private val draft: MutableState<String>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val channelSignal = ChannelSignals.signal
        val value = LoadChannelRequest(draft.value)
        channelSignal.send(value)
    }
}
