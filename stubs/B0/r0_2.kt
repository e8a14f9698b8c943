// R8's name for the bubble-size provider a drawWithContent block reads (a () -> Size).
package B0

typealias r0_2 = () -> androidx.compose.ui.geometry.Size
