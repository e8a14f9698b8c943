/*
 * Checks FontScaleConverter's mapping between a table of sp values and a table of dp values, at
 * points between entries and beyond both ends, and in both directions. It also checks that the
 * converter rejects tables of unequal or zero length.
 */
package font

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FontScaleConverterTest {
    /**
     * sp values 10, 20 and 30 map to dp values 15, 25 and 60.
     */
    private val converter = FontScaleConverter(floatArrayOf(10f, 20f, 30f), floatArrayOf(15f, 25f, 60f))

    @Test
    fun convertsSpToDpAndBackBetweenAndBeyondEntries() {
        assertEquals(25f, converter.interpolateToDp(20f), 0.001f)
        // 25 sp is halfway between 20 and 30, so it maps halfway between 25 and 60, which is 42.5.
        assertEquals(42.5f, converter.interpolateToDp(25f), 0.001f)
        // Below the first entry the scale is 15/10, so 5 gives 7.5. Above the last entry it is
        // 60/30, so 40 gives 80.
        assertEquals(7.5f, converter.interpolateToDp(5f), 0.001f)
        assertEquals(80f, converter.interpolateToDp(40f), 0.001f)
        // Negative input is mirrored: -25 gives minus the value for 25.
        assertEquals(-42.5f, converter.interpolateToDp(-25f), 0.001f)
        // Converting sp to dp and back returns the input within 0.001.
        for (sp in floatArrayOf(5f, 12f, 25f, 40f)) {
            assertEquals(sp, converter.interpolateToSp(converter.interpolateToDp(sp)), 0.001f)
        }
    }

    @Test
    fun refusesTablesOfUnequalOrZeroLength() {
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f, 2f), floatArrayOf(1f)) }
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(), floatArrayOf()) }
    }
}
