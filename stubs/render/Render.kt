// The renamer's names for Android's DateFormat.format (date first) and ui-graphics' DrawScope.drawLayer.
package render

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import java.util.Date

object DateText {
    fun format(date: Date, pattern: String): CharSequence = android.text.format.DateFormat.format(pattern, date)
}

object LayerDraw {
    fun drawLayer(scope: DrawScope, layer: GraphicsLayer) = scope.drawLayer(layer)
}
