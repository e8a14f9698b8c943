/*
 * Converts a press position into an offset along the owner's drag axis, measured from the owner's
 * base offset, and stores it in the owner's pressOffset. invoke copies the pressed offset into a
 * new instance and runs invokeSuspend at once, returning Unit.
 */
package app.lambda

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

class OrientationOffsetLambda(val owner: ColorSchemeHolder) :
    Function3<PressGestureScope, Offset, Continuation<Unit>, Any?> {

    var startOffset: Offset = Offset.Zero

    override fun invoke(scope: PressGestureScope, offset: Offset, continuation: Continuation<Unit>): Any? {
        // A fresh instance per press keeps startOffset from being shared between presses.
        val lambda = OrientationOffsetLambda(owner)
        lambda.startOffset = offset
        return lambda.invokeSuspend()
    }

    fun invokeSuspend(): Any? {
        val p = startOffset
        val owner = owner
        // Position along the drag axis, mirrored when the direction is reversed
        val v = if (owner.orientation == Orientation.Vertical) p.y
                else if (owner.isReversed) owner.totalLength.intValue - p.x
                else p.x
        val baseOffset = owner.baseOffset
        val offset = baseOffset.floatValue
        // Example: a horizontal reversed owner with totalLength 200, press x 30 and base offset 20
        // gives v = 170 and stores 150.
        val f = v - offset
        val pressOffset = owner.pressOffset
        pressOffset.floatValue = f
        return Unit
    }
}
