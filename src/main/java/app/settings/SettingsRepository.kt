package app.settings

import android.content.Context
import app.chat.store.AppDispatchers
import app.model.schema.KeyValueStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The signed-in account's settings: the early-access choice kept on the device, the rest from the server. */
class SettingsRepository(
    private val context: Context,
    private val kvStorage: KeyValueStore,
) {
    class ChannelInfo(val title: String)

    /** True once the early-access prompt was dismissed (the flag EarlyAccessDismisser writes). */
    suspend fun getEarlyAccessDismissed(): Boolean = kvStorage.getBoolean("spark/earlyAccess/dismissed") == true

    suspend fun getUserId(): String = AppDispatchers.id

    /** The channel's name as the chat server gives it. */
    suspend fun getChannelInfo(id: Long): ChannelInfo {
        val channel = Json.parseToJsonElement(AppDispatchers.get("/channels/$id")).jsonObject
        return ChannelInfo(channel["name"]?.jsonPrimitive?.content ?: "")
    }

    /** Records that early access was offered to this account. */
    suspend fun prepareEarlyAccess() {
        kvStorage.putBoolean("spark/earlyAccess/offered", true)
    }

    companion object {
        /** Pulls the signed-in account once a session is set, so its id and profile are known. */
        suspend fun sync() {
            val me = Json.parseToJsonElement(AppDispatchers.get("/users/@me")).jsonObject
            AppDispatchers.currentUserId = me["_id"]?.jsonPrimitive?.content
        }
    }
}
