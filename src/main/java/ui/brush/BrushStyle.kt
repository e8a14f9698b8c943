@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.brush

import androidx.compose.ui.text.style.TextForegroundStyle as p_2
import androidx.compose.ui.graphics.ShaderBrush as O_2
import androidx.compose.ui.graphics.Brush as q_2
import androidx.compose.ui.graphics.Color as v_2

/**
 * Data holder that also implements p_2; alpha and brush return the stored fields.
 */
data class BrushStyle(
    val value: O_2,
    override val alpha: Float
): p_2 {

    /**
     * Always returns v_2.Unspecified, whatever value or alpha hold.
     */
    override val color: v_2 get() = v_2.Unspecified

    override val brush: q_2 get() = value
}
