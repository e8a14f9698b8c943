// The renamer's names for ui-graphics' GraphicsLayerScope (with Java-style setters for shadowElevation, shape and
// clip) and the three Outline kinds.
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

typealias LayerScope = GraphicsLayerScope
typealias PathOutline = Outline.Generic
typealias RectOutline = Outline.Rectangle
typealias RoundRectOutline = Outline.Rounded

fun GraphicsLayerScope.setShadowElevation(value: Float) { shadowElevation = value }
fun GraphicsLayerScope.setShape(value: Shape) { shape = value }
fun GraphicsLayerScope.setClip(value: Boolean) { clip = value }
