/*
 * Checks what SerializerProvider returns for a few indices, casting each result to the type it
 * should have. It also checks the switch map that turns a ChannelType ordinal into a branch index.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.model.schema.ChannelType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class SerializerProviderTest {
    @Test
    fun buildsFieldSerializersAndTheChannelTypeSwitch() {
        assertEquals("\"Group\"", Json.encodeToString(ChannelType.serializer(), ChannelType.Group))
        assertEquals(ChannelType.DirectMessage, Json.decodeFromString(SerializerProvider(6).invoke() as KSerializer<ChannelType>, "\"DirectMessage\""))
        val tags = SerializerProvider(16).invoke() as KSerializer<Map<String, List<String>>>
        assertEquals(mapOf("k" to listOf("a", "b")), Json.decodeFromString(tags, """{"k":["a","b"]}"""))
        // Index 0 gives a state holder whose value starts out null.
        assertNull((SerializerProvider(0).invoke() as MutableState<Any?>).value)
        val map = ChannelTypeSwitchMap.`$SwitchMap$app$model$schema$ChannelType`
        assertEquals(listOf(0, 1, 2), listOf(ChannelType.TextChannel, ChannelType.Group, ChannelType.DirectMessage).map { map[it.ordinal] })
    }
}
