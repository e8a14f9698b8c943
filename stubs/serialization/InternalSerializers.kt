// The renamer's names for kotlinx-serialization's internal ObjectSerializer (SerialDescriptor) and TripleSerializer
// (TripleSerializers); their private fields are read through SerializerFields.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package serialization

typealias SerialDescriptor = kotlinx.serialization.internal.ObjectSerializer<*>
typealias TripleSerializers = kotlinx.serialization.internal.TripleSerializer<*, *, *>
