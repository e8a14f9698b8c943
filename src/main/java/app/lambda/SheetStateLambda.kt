package app.lambda

import androidx.compose.animation.core.AnimationSpec

/** Animation spec provider of a sheet's drag state: the sheet's current animationSpec. */
class SheetStateLambda(
    @JvmField val sheet: ModalSheetState,
    @JvmField val kind: Int
) : () -> AnimationSpec<Float> {
    override fun invoke(): AnimationSpec<Float> = sheet.animationSpec
}
