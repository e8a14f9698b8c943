// R8's name for compose-ui's Modifier, as a materialized modifier's type.
package R0

typealias s_2 = androidx.compose.ui.Modifier
