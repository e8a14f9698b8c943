package loader

import app.chat.store.AppDispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** Brings the author ([app.model.schema.MessageBody.payload]) of a message into the store's users when it is missing. */
object PayloadLoader {
    suspend fun load(payload: String) {
        if (payload !in AppDispatchers.users) AppDispatchers.users[payload] = AppDispatchers.user(Json.parseToJsonElement(AppDispatchers.get("/users/$payload")).jsonObject)
    }
}
