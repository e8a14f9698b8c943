package app.session

import kotlinx.coroutines.CoroutineScope

// Runs the owner's hold action, then puts the owner on hold and marks it inactive; any failure goes to the owner's error handler.
class HoldReleaseLambda(val owner: SendMessageAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failure in the hold action stops here, so the owner is never put on hold or marked
        // inactive.
        try { owner.holdAction() } catch (e: Exception) { throw SendMessageAction.reportError(owner, e) }
        try {
            owner.setOnHold()
            owner.setState(FetchHistoryAction.INACTIVE)
        } catch (e: Exception) { throw SendMessageAction.reportError(owner, e) }
    }
}
