// R8's holder of ui-graphics' RectangleShape.
package Y0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object M_2 {
    @JvmField val a: Shape = RectangleShape
}
