// R8's name for foundation's TextFieldState.
package s0

typealias h_2 = androidx.compose.foundation.text.input.TextFieldState
