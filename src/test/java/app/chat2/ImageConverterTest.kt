/*
 * Checks that imageToBitmap turns a single-plane image of R, G, B, A bytes into an ARGB_8888
 * bitmap and follows the plane's row stride. RgbaImage serves a buffer supplied by the caller as
 * its only plane.
 */
package app.chat2

import android.graphics.Bitmap
import android.media.Image
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageConverterTest {
    /**
     * The pixel stride is fixed at 4, and the row stride defaults to width * 4, which means rows
     * with no padding.
     */
    private class RgbaImage(private val w: Int, private val h: Int, private val bytes: ByteBuffer, private val stride: Int = w * 4) : Image() {
        override fun getFormat() = 1
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 4
            override fun getBuffer() = bytes
        })
        override fun close() {}
    }

    @Test
    fun repacksRgbaBytesAsArgbPixels() {
        // Two pixels as they lie in memory: R, G, B, A.
        val bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        bytes.put(byteArrayOf(0x10, 0x00, 0xFF.toByte(), 0x80.toByte(), 0x01, 0x02, 0x03, 0xFF.toByte())).rewind()
        val bitmap = imageToBitmap(RgbaImage(2, 1, bytes))
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.config)
        // The bytes 10 00 FF 80 become alpha 0x80 in front of R 0x10, G 0x00 and B 0xFF, which
        // gives 0x801000FF.
        assertEquals(0x801000FF.toInt(), bitmap.getPixel(0, 0))
        assertEquals(0xFF010203.toInt(), bitmap.getPixel(1, 0))
        // Rows padded past their pixels: the padding is skipped.
        val padded = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        padded.put(byteArrayOf(1, 2, 3, -1, 9, 9, 9, 9, 4, 5, 6, -1, 9, 9, 9, 9)).rewind()
        // With width 1 and stride 8, each row is one 4-byte pixel followed by four padding bytes
        // of 9. Row 1 therefore starts at byte 8 and reads 4, 5, 6, FF.
        val rows = imageToBitmap(RgbaImage(1, 2, padded, stride = 8))
        assertEquals(0xFF010203.toInt() to 0xFF040506.toInt(), rows.getPixel(0, 0) to rows.getPixel(0, 1))
    }
}
