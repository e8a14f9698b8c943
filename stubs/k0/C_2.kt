// R8's name for foundation's LazyGridState.
package k0

typealias C_2 = androidx.compose.foundation.lazy.grid.LazyGridState
