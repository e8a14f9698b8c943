// The renamer's holders of kotlinx-serialization builtins: BuiltinSerializers.serializer(String.Companion) and the
// String serializer's descriptor (StringSerializer.descriptor).
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object BuiltinSerializers {
    fun serializer(companion: String.Companion): KSerializer<String> = companion.serializer()
}

object StringSerializer {
    val descriptor: SerialDescriptor = String.serializer().descriptor
}
