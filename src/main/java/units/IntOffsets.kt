/*
 * Compares two packed offsets by their raw Long values, so two offsets are equal exactly when
 * their bits match.
 */
package units

object IntOffsets {
    fun areEqual(a: Long, b: Long) = a == b
}
