// R8's holder of kotlinx-serialization-json's JsonElement serializer.
package yb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object q_2 {
    @JvmField val a: KSerializer<JsonElement> = JsonElement.serializer()
}
