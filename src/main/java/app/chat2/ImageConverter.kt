package app.chat2

import android.graphics.Bitmap
import android.media.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Reads the first plane of [image] as 32-bit pixels whose bytes are R, G, B, A
 * (lowest byte first) and repacks them as ARGB for an [Bitmap.Config.ARGB_8888] bitmap.
 */
fun imageToBitmap(image: Image): Bitmap {
    val planes = image.planes
    val plane0 = planes[0]
    val buffer = plane0.buffer

    val pixelCount = image.width * image.height
    val pixels = IntArray(pixelCount)
    // Each row is read from the start of its stride, so padding past width*4 bytes is skipped; a
    // plane with fewer ints than its rows need makes get throw.
    val ints = buffer.asIntBuffer()
    for (y in 0 until image.height) {
        ints.position(y * plane0.rowStride / 4)
        ints.get(pixels, y * image.width, image.width)
    }

    for (i in pixels.indices) {
        val p = pixels[i]
        // Bytes are taken as R, G, B, A from the low end. p = 0x80FF0010 gives R=0x10, G=0x00,
        // B=0xFF, A=0x80, which repacks to ARGB 0x801000FF.
        pixels[i] = Color(p and 0xff, (p shr 8) and 0xff, (p shr 16) and 0xff, (p shr 24) and 0xff).toArgb()
    }

    return Bitmap.createBitmap(
        pixels, image.width, image.height, Bitmap.Config.ARGB_8888,
    )
}
