// R8's name for foundation's TextContextMenuItems (internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package q0

typealias Y0_2 = androidx.compose.foundation.text.TextContextMenuItems
