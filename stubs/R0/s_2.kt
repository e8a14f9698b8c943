// R8's name for compose-ui's Modifier as a parameter type.
package R0

typealias s_2 = androidx.compose.ui.Modifier
