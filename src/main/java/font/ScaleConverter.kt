package font

/** Converts font sizes between sp and dp. */
interface ScaleConverter {
    fun interpolateToSp(input: Float): Float

    fun interpolateToDp(input: Float): Float
}
