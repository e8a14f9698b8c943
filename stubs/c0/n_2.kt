// R8's name for foundation's ContextMenuState (internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package c0

typealias n_2 = androidx.compose.foundation.contextmenu.ContextMenuState
