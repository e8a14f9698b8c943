/*
 * Checks that Segment compares by start, end and speed divisor, and prints exactly as media3's
 * SlowMotionData.Segment does. It also checks that a range whose start is not strictly before its
 * end is rejected.
 */
package app.media

import androidx.media3.extractor.metadata.mp4.SlowMotionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// toString reads the platform version, so Android must be there.
@RunWith(RobolectricTestRunner::class)
class SegmentTest {
    @Test
    fun describesASlowMotionSegment() {
        val segment = Segment(1000, 3000, 4)
        assertEquals(Segment(1000, 3000, 4), segment)
        assertNotEquals(Segment(1000, 3000, 8), segment)
        assertEquals(SlowMotionData.Segment(1000, 3000, 4).toString(), segment.toString())
        // For 1000, 3000 and 4, the text is the fixed format with the three values in that order.
        assertEquals("Segment: startTimeMs=1000, endTimeMs=3000, speedDivisor=4", segment.toString())
    }

    @Test
    fun refusesAStartThatIsNotBeforeTheEnd() {
        assertThrows(IllegalArgumentException::class.java) { Segment(3000, 3000, 2) }
        // Equal bounds, 3000 to 3000, fail just as reversed ones do.
        assertThrows(IllegalArgumentException::class.java) { Segment(3000, 1000, 2) }
    }
}
