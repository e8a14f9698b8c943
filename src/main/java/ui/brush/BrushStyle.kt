package ui.brush

import M1.p_2
import Y0.O_2
import Y0.q_2
import Y0.v_2

/**
 * Data holder that also implements p_2; a() and c() return the stored fields.
 */
data class BrushStyle(
    val value: O_2,
    val alpha: Float
): p_2 {
    override fun a(): Float = alpha

    /**
     * Always returns v_2.i, whatever value or alpha hold.
     */
    override fun b(): Long = v_2.i

    override fun c(): q_2 = value
}
