/*
 * Checks the singleton serializers handed out for PermissionDescription, SpecialEmbedSettings and
 * ChatModelSerializer5, along with their JSON round trips and defaults. It also checks
 * SerializersProvider, which returns a serializer or a default value chosen by an integer index.
 */
package app.model.schema

import androidx.compose.runtime.MutableLongState
import io.ktor.util.date.WeekDay
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class ModelSerializersTest {
    /**
     * Casts whatever the provider returns for index to a serializer of T. The caller chooses T, so
     * a mismatched index fails only when the serializer is used.
     */
    private fun <T> provided(index: Int) = SerializersProvider(index).invoke() as KSerializer<T>

    @Test
    fun companionsHandOutTheirSingletonSerializers() {
        assertSame(PermissionDescriptionSerializer, serializer<PermissionDescription>())
        assertSame(SpecialEmbedSettingsSerializer, serializer<SpecialEmbedSettings>())
        val model = ChatModelSerializer5().serializer() as KSerializer<Any>
        assertSame(ChatModelSerializer5Impl, model)
        // Decoding and then re-encoding the JSON must give back the same text.
        assertEquals("""{"id":"x1","n":[1,2]}""", Json.encodeToString(model, Json.decodeFromString(model, """{"id":"x1","n":[1,2]}""")))
    }

    @Test
    fun permissionDescriptionNeedsBothFields() {
        val value = Json.decodeFromString<PermissionDescription>("""{"a":8,"d":2}""")
        assertEquals("PermissionDescription(a=8, d=2)", value.toString())
        assertEquals("""{"a":8,"d":2}""", Json.encodeToString(value))
        val missing = assertThrows(MissingFieldException::class.java) { Json.decodeFromString<PermissionDescription>("""{"a":8}""") }
        assertEquals(listOf("d"), missing.missingFields)
    }

    @Test
    fun specialEmbedSettingsFallBackToDefaults() {
        // The first field defaults to true and embedAppleMusic defaults to false. So an empty
        // object gives (true, false), and setting only embedAppleMusic gives (true, true).
        assertEquals(SpecialEmbedSettings(true, false), Json.decodeFromString<SpecialEmbedSettings>("{}"))
        assertEquals(SpecialEmbedSettings(true, true), Json.decodeFromString<SpecialEmbedSettings>("""{"embedAppleMusic":true}"""))
        // Json leaves out fields that equal their defaults, so (false, false) writes only
        // embedYouTube.
        assertEquals("{}", Json.encodeToString(SpecialEmbedSettings()))
        assertEquals("""{"embedYouTube":false}""", Json.encodeToString(SpecialEmbedSettings(false, false)))
    }

    @Test
    fun providerBuildsSerializersAndDefaultsByIndex() {
        // Index 8 keeps values as JSON elements: a null stays null, and 1 becomes a JsonPrimitive.
        assertEquals(mapOf("a" to null, "b" to JsonPrimitive(1)), Json.decodeFromString(provided<Map<String, Any?>>(8), """{"a":null,"b":1}"""))
        assertEquals(listOf(listOf(1, 2), listOf(3)), Json.decodeFromString(provided<List<List<Int>>>(13), "[[1,2],[3]]"))
        assertEquals(WeekDay.MONDAY, Json.decodeFromString(provided<WeekDay>(17), "\"MONDAY\""))
        assertEquals("chat.stoat.core.model.schemas.UserReportReason", UserReportReason.serializer().descriptor.serialName)
        // Index 20 yields a long state starting at 0 rather than a serializer, while index 19
        // throws.
        assertEquals(0L, (SerializersProvider(20).invoke() as MutableLongState).longValue)
        assertThrows(IllegalStateException::class.java) { SerializersProvider(19).invoke() }
        // An index with no entry, 99, gives the same serializer as index 2.
        assertEquals(provided<Any>(2).descriptor, provided<Any>(99).descriptor)
    }
}
