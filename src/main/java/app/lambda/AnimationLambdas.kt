package app.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Animates an opacity or layer [animatable] to [target] with [spec]. */
class OpacityAnimationLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val target: Float,
    val spec: AnimationSpec<Float>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(target, spec)
    }
}

typealias LayerAnimationLambda = OpacityAnimationLambda

/** The placed layer's block: scales the layer by the [animatable]'s current value. */
class AnimatedLayerBlock(val animatable: Animatable<Float, AnimationVector1D>, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.scaleX = animatable.value
        layer.scaleY = animatable.value
    }
}
