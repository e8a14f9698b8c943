/*
 * Builds list, map and nullable serializers on top of the String serializer through the package's
 * helper functions, and decodes JSON with each of them through kotlinx.serialization's Json. The
 * nullable helper must return the same serializer when it is applied to one that is already
 * nullable, which assertSame checks by identity.
 */
package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

@OptIn(InternalSerializationApi::class)
class BuiltinSerializersTest {
    @Test
    fun buildsListMapNullableAndStringSerializers() {
        val strings = String.stringSerializer()
        assertEquals(listOf("a", "b"), Json.decodeFromString(listSerializer(strings), """["a","b"]"""))
        assertEquals(mapOf("k" to "v"), Json.decodeFromString(mapSerializer(strings, strings), """{"k":"v"}"""))
        val nullable = strings.nullableSerializer()
        assertEquals(null, Json.decodeFromString(nullable, "null"))
        assertSame(nullable, nullable.nullableSerializer())
    }
}
