// The renamer's name for ui-graphics' Shape.
package shapes

typealias CornerShape = androidx.compose.ui.graphics.Shape
