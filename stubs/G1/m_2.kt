// R8's name for ui-text's ImeOptions.
package G1

typealias m_2 = androidx.compose.ui.text.input.ImeOptions
