/*
 * Converts between sp and dp through a pair of parallel value tables. Each direction delegates to
 * Interpolation.interpolate, swapping which table serves as the source. Equality, hashing and text
 * output all use the array contents.
 */
package font

import util.Interpolation

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : ScaleConverter {

    init {
        // Throws IllegalArgumentException when the lengths differ or the arrays are empty. This
        // guarantees that each sp entry has a matching dp entry.
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    /** Convert a Dp float (input) into the corresponding sp value (output). */
    override fun interpolateToSp(input: Float): Float {
        return Interpolation.interpolate(input, toDpValues, fromSpValues)
    }

    /** Convert an sp value (input) into the corresponding Dp float (output). */
    override fun interpolateToDp(input: Float): Float {
        return Interpolation.interpolate(input, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        // Compares array contents, not identity. Two converters built from separate arrays holding
        // [1f, 2f] are therefore equal.
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // Hashes are also built from contents, so hashCode stays consistent with equals.
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}" +
                ", toDpValues=${toDpValues.contentToString()}" +
                '}'
    }
}
