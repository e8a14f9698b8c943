// The renamer's name for ui-geometry's Rect.
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
