package app.lambda

import app.coroutines.CoroutineScope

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
            if (owner.useDefaultSpec) androidx.compose.material3.f_2.f else owner.spec
        )
    }
}
