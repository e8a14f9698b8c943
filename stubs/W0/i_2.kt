// R8's name for compose-ui's FocusManager.
package W0

typealias i_2 = androidx.compose.ui.focus.FocusManager
