/*
 * Fetches a user's profile from the server path "/users/{id}/profile" and stores the result in the
 * item's profile state when run as a coroutine block.
 */
package app.chat.ui2

import app.chat.model.User
import app.chat.store.AppDispatchers
import items.ItemData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads [user]'s profile from the server into [item]. */
class ActionLoader(val user: User, val item: ItemData, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.profile.value = AppDispatchers.get("/users/${user.id}/profile")
    }
}
