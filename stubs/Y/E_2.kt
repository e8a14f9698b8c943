// R8's name for animation-core's AnimationSpec, of a Float.
package Y

typealias E_2 = androidx.compose.animation.core.AnimationSpec<Float>
