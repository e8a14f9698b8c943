// R8's name for compose-runtime's State.
package F0

typealias i1_2<T> = androidx.compose.runtime.State<T>
