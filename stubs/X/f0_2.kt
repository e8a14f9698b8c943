// R8's name for animation's SizeTransform.
package X

typealias f0_2 = androidx.compose.animation.SizeTransform
