/*
 * Checks that BrushStyle keeps the exact brush instance and alpha it is given, and that it reports
 * Color.Unspecified as its colour.
 */
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BrushStyleTest {
    @Test
    fun drawsWithTheBrushAtItsAlphaAndNoColour() {
        val brush = Brush.linearGradient(listOf(Color.Red, Color.Blue)) as ShaderBrush
        val style = BrushStyle(brush, 0.4f)
        assertSame(brush, style.brush)
        assertEquals(0.4f, style.alpha)
        assertEquals(Color.Unspecified, style.color)
    }
}
