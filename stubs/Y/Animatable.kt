// R8's name for animation-core's Animatable of a Float: its constructor with the defaults mask (label defaulted),
// d() = value, e = its target value as a State.
package Y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State

typealias e_2 = Animatable<Float, AnimationVector1D>

fun e_2(initialValue: Float, converter: TwoWayConverter<Float, AnimationVector1D>, visibilityThreshold: Float?, defaults: Int): Animatable<Float, AnimationVector1D> =
    Animatable(initialValue, converter, visibilityThreshold)

fun Animatable<Float, AnimationVector1D>.d(): Float = value
val Animatable<Float, AnimationVector1D>.e: State<Float> get() = object : State<Float> {
    override val value: Float get() = targetValue
}
