// R8's name for animation's ContentTransform (enter, exit, target z-index, size transform).
package X

typealias A_2 = androidx.compose.animation.ContentTransform
