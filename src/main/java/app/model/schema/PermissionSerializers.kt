/*
 * Hand-written serializers for two small settings types. Each descriptor lists its keys, so
 * element indices 0 and 1 follow declaration order, and serialize writes elements by those
 * indices. Deserialize loops over the indices the decoder reports until DECODE_DONE, keeps a bit
 * mask of which keys arrived, and hands that mask to the constructor.
 */
package app.model.schema

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer of PermissionDescription: both "a" (allowed) and "d" (denied) are required. */
object PermissionDescriptionSerializer : KSerializer<PermissionDescription> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("chat.stoat.core.model.schemas.PermissionDescription") {
        element<Long>("a")
        element<Long>("d")
    }

    override fun serialize(encoder: Encoder, value: PermissionDescription) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.allowed)
        encodeLongElement(descriptor, 1, value.denied)
    }

    override fun deserialize(decoder: Decoder): PermissionDescription = decoder.decodeStructure(descriptor) {
        // Bit 1 marks "a" and bit 2 marks "d": a body with only "a" gives 1, and one with both
        // gives 3.
        var seen = 0
        var allowed = 0L
        var denied = 0L
        while (true) {
            // Keys come in input order, and if a key repeats, its later value overwrites the
            // earlier one.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> { allowed = decodeLongElement(descriptor, 0); seen = seen or 1 }
                1 -> { denied = decodeLongElement(descriptor, 1); seen = seen or 2 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // A key that never arrived leaves its value at 0 and its bit clear.
        PermissionDescription(allowed, denied, seen)
    }
}

/** Serializer of SpecialEmbedSettings: both flags are optional and left out when at their defaults. */
@OptIn(ExperimentalSerializationApi::class)
object SpecialEmbedSettingsSerializer : KSerializer<SpecialEmbedSettings> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("chat.stoat.core.model.schemas.AndroidSpecificSettingsSpecialEmbedSettings") {
        element<Boolean>("embedYouTube", isOptional = true)
        element<Boolean>("embedAppleMusic", isOptional = true)
    }

    /**
     * shouldEncodeElementDefault asks the format whether defaulted values are to be written, as
     * Json's encodeDefaults setting controls.
     */
    override fun serialize(encoder: Encoder, value: SpecialEmbedSettings) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || !value.embedYouTube) encodeBooleanElement(descriptor, 0, value.embedYouTube)
        // embedAppleMusic is written when it is true or when the format encodes defaults;
        // otherwise false is left out.
        if (shouldEncodeElementDefault(descriptor, 1) || value.embedAppleMusic) encodeBooleanElement(descriptor, 1, value.embedAppleMusic)
    }

    override fun deserialize(decoder: Decoder): SpecialEmbedSettings = decoder.decodeStructure(descriptor) {
        var seen = 0
        var embedYouTube = false
        var embedAppleMusic = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> { embedYouTube = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                1 -> { embedAppleMusic = decodeBooleanElement(descriptor, 1); seen = seen or 2 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Absent flags stay false, and the seen mask (bit 1 for embedYouTube, bit 2 for
        // embedAppleMusic) comes first in the constructor call.
        SpecialEmbedSettings(seen, embedYouTube, embedAppleMusic)
    }
}
