package app.network

import app.ui.ConfigBlock
import app.ui.chat.AppInstance
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** The client's constants: the JSON format of the chat server's bodies and the User-Agent. */
object NetworkConfig {
    @Suppress("UNCHECKED_CAST")
    val json = Json(builderAction = ConfigBlock(22) as JsonBuilder.() -> Unit)

    fun userAgent(engine: String): String = "${AppInstance.get().packageName} ($engine)"
}
