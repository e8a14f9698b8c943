// R8's name for ui-text's TextFieldValue.
package G1

typealias z = androidx.compose.ui.text.input.TextFieldValue
