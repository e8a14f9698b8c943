package loader

import app.chat.store.AppDispatchers

/** Fetches the payloads messages refer to, once each, keeping them by id. */
object PayloadLoader {
    val payloads = mutableMapOf<String, String>()

    suspend fun load(payload: String) {
        if (payload !in payloads) payloads[payload] = AppDispatchers.get("/payloads/$payload")
    }
}
