// Stands in for material3's private BottomSheetAnimationSpec (SheetDefaults.kt), the sheet's default drag animation.
package app.lambda

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

object SheetDefaults {
    @JvmField
    val defaultAnimationState: AnimationSpec<Float> = tween(durationMillis = 300, easing = FastOutSlowInEasing)
}
