package app.chat.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import app.ui.chat.ColorPickerState

/** Reads and writes the colour picker's colour, held as a [Color] in a state. */
object BackgroundDrawer {
    fun currentColor(state: MutableState<Any?>): Color = state.value as Color

    fun updateColor(color: Color, state: MutableState<Any?>) {
        state.value = color
    }

    /**
     * The colour picker under the title [title] (a string resource): confirming hands the colour
     * (ARGB) to [onPick] and then calls [onConfirm]; dismissing calls [onDismiss].
     */
    @JvmStatic
    @Composable
    fun draw(state: ColorPickerState, title: Int, onPick: (Int) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        Column {
            Text(stringResource(title), style = MaterialTheme.typography.titleLarge)
            PickerContent(state, "OK", "Cancel", { onPick(it); onConfirm() }, { onDismiss() })
        }
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    /** Draws the slider's thumb over its gradient track: a ring of [color] where the value sits. */
    fun drawBackground(scope: DrawScope, color: Color, slider: SliderState) {
        val range = slider.valueRange
        val fraction = (slider.value - range.start) / (range.endInclusive - range.start)
        val radius = scope.size.height / 2
        val center = Offset(radius + fraction * (scope.size.width - 2 * radius), radius)
        scope.drawCircle(color, radius, center, style = Stroke(radius / 3))
    }
}
