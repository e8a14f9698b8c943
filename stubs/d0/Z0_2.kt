// R8's name for foundation's PressGestureScope.
package d0

typealias Z0_2 = androidx.compose.foundation.gestures.PressGestureScope
