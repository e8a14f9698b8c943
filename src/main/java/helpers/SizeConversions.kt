package helpers

import kotlin.math.roundToInt

object SizeConversions {
    /** A float size packed as two float bits to the int size packed as two ints, each side rounded. */
    fun toIntSize(size: Long): Long =
        (Float.fromBits((size shr 32).toInt()).roundToInt().toLong() shl 32) or (Float.fromBits(size.toInt()).roundToInt().toLong() and 0xffffffffL)
}
