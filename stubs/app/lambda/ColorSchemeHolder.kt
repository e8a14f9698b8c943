// Stands in for material3 SliderState's private press fields (orientation, isRtl, totalWidth, rawOffset, pressOffset) that its tap handler reads and writes.
package app.lambda

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

class ColorSchemeHolder(
    @JvmField var orientation: Orientation = Orientation.Horizontal,
    @JvmField var isReversed: Boolean = false
) {
    @JvmField val totalLength: MutableIntState = mutableIntStateOf(0)
    @JvmField val baseOffset: MutableFloatState = mutableFloatStateOf(0f)
    @JvmField val pressOffset: MutableFloatState = mutableFloatStateOf(0f)
}
