// R8's name for ui-graphics' ContentDrawScope.
package q1

typealias N_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
