// R8's name for ui's PointerInputScope.
package k1

typealias x_2 = androidx.compose.ui.input.pointer.PointerInputScope
