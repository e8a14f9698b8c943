// R8's name for compose-ui's Placeable.
package o1

typealias e0_2 = androidx.compose.ui.layout.Placeable
