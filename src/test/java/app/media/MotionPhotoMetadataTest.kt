/*
 * Checks that the app's MotionPhotoMetadata sits in a media3 Metadata list as the same instance.
 * It compares equal by all five values and matches the library's MotionPhotoMetadata in hash code
 * and text for the same values.
 */
package app.media

import androidx.media3.common.Metadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata as LibraryMotionPhotoMetadata

class MotionPhotoMetadataTest {
    @Test
    fun describesTheLayoutAsAMedia3MetadataEntry() {
        val entry = MotionPhotoMetadata(0, 4000, 120, 4000, 9000)
        val metadata = Metadata(entry)
        assertSame(entry, metadata.get(0))
        assertEquals(MotionPhotoMetadata(0, 4000, 120, 4000, 9000), entry)
        // Changing only the last value, from 9000 to 9001, must break equality.
        assertNotEquals(MotionPhotoMetadata(0, 4000, 120, 4000, 9001), entry)
        val library = LibraryMotionPhotoMetadata(0, 4000, 120, 4000, 9000)
        assertEquals(library.hashCode(), entry.hashCode())
        assertEquals(library.toString(), entry.toString())
    }
}
