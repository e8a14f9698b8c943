// R8's holder of kotlinx-serialization's SerialKind.ENUM (b).
package vb

import kotlinx.serialization.descriptors.SerialKind

object k {
    @JvmField val b: SerialKind = SerialKind.ENUM
}
