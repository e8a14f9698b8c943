// R8's name for foundation-layout's PaddingValues.
package h0

typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
