// R8's name for ui's SubcomposeLayoutState.
package o1

typealias n0_2 = androidx.compose.ui.layout.SubcomposeLayoutState
