// R8's holder of kotlinx-serialization-json's JsonObject serializer.
package yb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

object D_2 {
    @JvmField val a: KSerializer<JsonObject> = JsonObject.serializer()
}
