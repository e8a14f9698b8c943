// R8's name for ui-graphics' Color (a value class, unboxed to its packed Long): a = that Long.
package Y0

import androidx.compose.ui.graphics.Color

typealias v_2 = Color

val Color.a: Long get() = value.toLong()

/** R8's copy of Color.copy(alpha = alpha) on a packed colour. */
fun Color.Companion.b(alpha: Float, value: Long): Color = Color(value.toULong()).copy(alpha = alpha)
