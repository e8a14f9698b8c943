package app.account

import android.content.Context
import app.chat.store.AppDispatchers
import app.chat2.ChannelApi
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelSummary
import config.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Runs [step] first of a two-step action. */
class FirstStepAction(private val step: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        step(null)
    }
}

/** Leaves the group [group]. */
class LeaveGroupAction(private val group: ApiErrorBody) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChannelApi.removeRecipient(group.id, AppDispatchers.selfId!!)
    }
}

/** Runs [action] after a short pause. */
class DelayAction(private val action: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        action(null)
    }
}

/** Ends the session, then clears the in-progress flag. */
class LogoutAction(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDispatchers.logout()
        SettingsStore.logoutInProgress.value = false
    }
}

/** Hands [summary] to [action]. */
class ChannelAction(private val summary: ChannelSummary, private val action: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action(summary)
    }
}
