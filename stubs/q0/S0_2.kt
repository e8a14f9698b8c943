// R8's name for foundation's MenuItemsAvailability (internal to the library): a = its bits.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package q0

import androidx.compose.foundation.text.MenuItemsAvailability

typealias S0_2 = MenuItemsAvailability

val MenuItemsAvailability.a: Int get() = value
