package app.chat.ui2

import androidx.compose.runtime.MutableState
import app.data.ProfileApi
import app.chat.model.User as ActionState
import app.model.schema.UserProfile
import kotlinx.coroutines.CoroutineScope

internal class LoadServerStateCoroutine(server: ActionState?, loadedResult: MutableState<UserProfile?>, notFoundFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    val server = server
    val loadedResult = loadedResult
    val notFoundFlag = notFoundFlag

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a server or channel id nothing loads, and both states stay unchanged.
        val channelId = server?.id ?: return

        try {
            val result = ProfileApi.load(channelId)
            // A null result keeps any previous value.
            if (result != null) loadedResult.value = result
        } catch (e: Exception) {
            // Only the exact message "NotFound" sets the flag. Other errors are just printed.
            if (e.message == "NotFound") {
                notFoundFlag.value = true
            }
            e.printStackTrace()
        }
    }
}
