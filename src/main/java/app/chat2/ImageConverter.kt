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
    // This assumes the plane has no row padding and holds at least width*height ints; fewer ints
    // make get throw.
    buffer.asIntBuffer().get(pixels)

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
