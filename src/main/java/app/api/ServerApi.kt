package app.api

import app.chat.store.AppDispatchers
import app.network.ApiClient
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The answer to creating a server: the new server first. */
@Serializable
class CreatedServer(val items: List<CreatedItem>? = null)

@Serializable
class CreatedItem(@SerialName("_id") val id: String? = null)

/** Creates a server named [name] with [description]; a refusal throws IOException("code message"). */
suspend fun createServer(name: String, description: String): CreatedServer {
    val body = buildJsonObject { put("name", name); put("description", description) }
    return ApiClient.json.decodeFromString(CreatedServer.serializer(), AppDispatchers.post("/servers/create", body.toString().toByteArray()))
}
