// R8's outlined require-failure of compose's internal checks: throws IllegalArgumentException(message).
package i0

object a_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
