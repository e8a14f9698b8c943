// R8's names for kotlinx-serialization-json's Json (d_2) and @JsonNames (x_2).
package yb

typealias d_2 = kotlinx.serialization.json.Json
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias x_2 = kotlinx.serialization.json.JsonNames
