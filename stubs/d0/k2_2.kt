// R8's holder of foundation's detectTapGestures: f(scope, onDoubleTap, onLongPress, onPress, onTap).
package d0

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object k2_2 {
    suspend fun f(
        scope: PointerInputScope,
        onDoubleTap: ((Any?) -> Any?)?,
        onLongPress: ((Any?) -> Any?)?,
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        onTap: ((Any?) -> Any?)?,
    ) = scope.detectTapGestures(
        onDoubleTap = onDoubleTap?.let { { offset: Offset -> it(offset) } },
        onLongPress = onLongPress?.let { { offset: Offset -> it(offset) } },
        onPress = onPress,
        onTap = onTap?.let { { offset: Offset -> it(offset) } },
    )
}
