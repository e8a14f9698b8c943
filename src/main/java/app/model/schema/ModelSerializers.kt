/*
 * Lets a model be stored and sent as its raw JSON object: ModelSerializer reads and writes
 * JsonObject through the library's own JsonObject serializer. Each object declared below is a
 * separate singleton subclass whose descriptor takes that object's runtime class name. No object
 * adds state or overrides anything, so the objects differ only in that serial name.
 */
package app.model.schema

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Serializer of a model whose fields nothing in the app reads: the value is kept as its JSON object,
 * under the serializer's own class name.
 */
@OptIn(ExperimentalSerializationApi::class)
open class ModelSerializer : KSerializer<JsonObject> {
    /**
     * javaClass is the runtime class of the object being built, so EntrySerializer's descriptor is
     * named app.model.schema.EntrySerializer while its shape stays that of JsonObject. The
     * library's SerialDescriptor(name, original) requires the new name to differ from the
     * original's, which a class name here does.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor(javaClass.name, JsonObject.serializer().descriptor)

    /**
     * The value is written unchanged, with no wrapper around it, so the output is exactly the
     * stored JSON object.
     */
    override fun serialize(encoder: Encoder, value: JsonObject) = JsonObject.serializer().serialize(encoder, value)

    /**
     * Only a JSON object is accepted; an array or primitive in its place fails, and nothing inside
     * the object is checked.
     */
    override fun deserialize(decoder: Decoder): JsonObject = JsonObject.serializer().deserialize(decoder)
}

/**
 * Each line declares one singleton, and its only difference from the others is the serial name in
 * its descriptor.
 */
object ChatModelSerializer1Impl : ModelSerializer()
object ChatModelSerializer2Impl : ModelSerializer()
object ChatModelSerializer3Impl : ModelSerializer()
object ChatModelSerializer4Impl : ModelSerializer()
object ChatModelSerializer5Impl : ModelSerializer()
object ChatModelSerializer6Impl : ModelSerializer()
object ChatModelSerializer7Impl : ModelSerializer()
object ChatModelSerializer8Impl : ModelSerializer()
object ChatModelSerializer9Impl : ModelSerializer()
object ChatModelSerializer10Impl : ModelSerializer()
object ChatModelSerializer11Impl : ModelSerializer()
object ChatModelSerializer12Impl : ModelSerializer()
object ChatModelSerializer13Impl : ModelSerializer()
object ChatModelSerializer14Impl : ModelSerializer()
object ChatModelSerializer15Impl : ModelSerializer()
object ChatModelSerializer16Impl : ModelSerializer()
object ChatModelSerializer17Impl : ModelSerializer()
object ChatModelSerializer18Impl : ModelSerializer()
object ChatModelSerializer19Impl : ModelSerializer()
object ChatModelSerializer20Impl : ModelSerializer()
object ChatModelSerializer22Impl : ModelSerializer()
object ChatModelSerializer23Impl : ModelSerializer()
object ChatModelSerializer24Impl : ModelSerializer()
object ChatModelSerializer25Impl : ModelSerializer()
object ChatModelSerializer26Impl : ModelSerializer()
object ChatModelSerializer27Impl : ModelSerializer()
object ChatModelSerializer28Impl : ModelSerializer()
object ChatModelSerializer29Impl : ModelSerializer()
object ChatModelSerializer30Impl : ModelSerializer()
object ChatModelSerializer31Impl : ModelSerializer()
object ChatModelSerializer32Impl : ModelSerializer()
object ChatModelSerializer33Impl : ModelSerializer()
object ChatModelSerializer34Impl : ModelSerializer()
object ChatModelSerializer35Impl : ModelSerializer()
object ChatModelSerializer36Impl : ModelSerializer()
object ChatModelSerializer37Impl : ModelSerializer()
object ChatModelSerializer38Impl : ModelSerializer()
object ChatModelSerializer39Impl : ModelSerializer()
object ChatModelSerializer40Impl : ModelSerializer()
object ChatModelSerializer41Impl : ModelSerializer()
object ChatModelSerializer42Impl : ModelSerializer()
object ChatModelSerializer43Impl : ModelSerializer()
object ChatModelSerializer44Impl : ModelSerializer()
object ChatModelSerializer45Impl : ModelSerializer()
object ChatModelSerializer46Impl : ModelSerializer()
object ChatModelSerializer47Impl : ModelSerializer()

/**
 * These work the same way as the objects above, again with one singleton per serial name.
 */
object EntrySerializer : ModelSerializer()
object ItemSerializer : ModelSerializer()
object RecordSerializer : ModelSerializer()
object ElementSerializer : ModelSerializer()
object FieldSerializer : ModelSerializer()
object PartSerializer : ModelSerializer()
object NodeSerializer : ModelSerializer()
object RowSerializer : ModelSerializer()
object ValueSerializer : ModelSerializer()
object EmbedSerializer : ModelSerializer()
