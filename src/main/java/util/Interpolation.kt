package util

import kotlin.math.abs
import kotlin.math.sign

object Interpolation {
    /**
     * Looks [input] up in the ascending table [from] and returns the matching value of [to],
     * linear between two entries, from zero below the first, and in the last entries' ratio
     * beyond the last. Negative inputs mirror positive ones.
     */
    fun interpolate(input: Float, from: FloatArray, to: FloatArray): Float {
        val value = abs(input)
        val index = from.binarySearch(value)
        if (index >= 0) return input.sign * to[index]
        val upper = -(index + 1)
        if (upper >= from.size) return input * (to.last() / from.last())
        val startX = if (upper == 0) 0f else from[upper - 1]
        val startY = if (upper == 0) 0f else to[upper - 1]
        val fraction = (value - startX) / (from[upper] - startX)
        return input.sign * (startY + fraction * (to[upper] - startY))
    }

    /** The value [fraction] of the way from [start] to [stop]. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}
