package app.lambda

import androidx.compose.animation.core.snap
import kotlinx.coroutines.CoroutineScope

/** Animates the owner's value to [targetValue] with the owner's animation spec, if it has one. */
class ShowSheetAction(
    @JvmField val owner: SheetOwner,
    @JvmField val targetValue: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without an animatable there is nothing to animate, so the call returns without
        // suspending.
        val animatable = owner.animatable ?: return
        animatable.animateTo(
            targetValue,
            if (owner.useDefaultSpec) snap() else owner.spec
        )
    }
}
