package app.data

import app.chat.store.AppDispatchers
import app.model.schema.UserProfile
import java.io.IOException

/** Loads a user's profile; a user the server doesn't know throws Exception("NotFound"). */
object ProfileApi {
    suspend fun load(id: String): UserProfile? = try {
        AppDispatchers.fetchProfile(id)
    } catch (e: IOException) {
        throw if (e.message?.startsWith("404") == true) Exception("NotFound") else e
    }
}
