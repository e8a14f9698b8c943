// The renamer's name for ui-graphics' DrawScope.
package nodes

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
