// Stands in for core-telecom's legacy call session (androidx.core.telecom.internal.CallSessionLegacy,
// internal to that library): the telecom Connection of one call, with the members its hold callback calls.
package app.session

import android.telecom.Connection
import android.telecom.DisconnectCause

class SendMessageAction(private val onSetInactive: suspend () -> Unit) : Connection() {
    /** The call's last state event. */
    var callState: FetchHistoryAction? = null
        private set

    /** Runs the app's "set inactive" callback. */
    suspend fun holdAction() = onSetInactive()

    fun setState(event: FetchHistoryAction) { callState = event }

    companion object {
        /** Ends the call after a failed callback and gives back the failure to rethrow. */
        @JvmStatic
        fun reportError(owner: SendMessageAction, e: Exception): Throwable {
            owner.setState(FetchHistoryAction.DISCONNECTED)
            owner.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
            return e
        }
    }
}
