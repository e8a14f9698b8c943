// The renamer's name for ui-graphics' Shape.
package app.graphics

typealias Shape = androidx.compose.ui.graphics.Shape
