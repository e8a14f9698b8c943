// R8's name for ui-text's TextInputSession.
package G1

typealias G_2 = androidx.compose.ui.text.input.TextInputSession
