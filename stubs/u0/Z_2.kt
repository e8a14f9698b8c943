// R8's name for foundation's TextFieldSelectionManager (internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u0

typealias Z_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager
