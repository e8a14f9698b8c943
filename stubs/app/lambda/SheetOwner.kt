// Stands in for material3's private Switch ThumbNode: the thumb animatable, the pressed flag and the animation spec its measure coroutine reads.
package app.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec

class SheetOwner(
    @JvmField var animatable: Animatable<Float, AnimationVector1D>?,
    @JvmField var useDefaultSpec: Boolean,
    @JvmField var spec: FiniteAnimationSpec<Float>
)
