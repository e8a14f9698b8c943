// R8's name for foundation's LazyLayoutItemContentFactory (internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l0

typealias K_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
