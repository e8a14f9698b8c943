// R8's name for compose-runtime's MutableState.
package F0

typealias g0_2<T> = androidx.compose.runtime.MutableState<T>
