// R8's name for compose-ui's MeasurePolicy.
package h0

typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
