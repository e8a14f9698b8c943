// The renamer's name for ui-graphics' DrawScope.
package draw

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
