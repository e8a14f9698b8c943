@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.brush

import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Data holder that also implements TextForegroundStyle; alpha and brush return the stored fields.
 */
data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
): TextForegroundStyle {

    /**
     * Always returns Color.Unspecified, whatever value or alpha hold.
     */
    override val color: Color get() = Color.Unspecified

    override val brush: Brush get() = value
}
