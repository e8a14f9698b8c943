// Stands in for R8's copy of compose-ui's internal throwIllegalStateException (b).
package n1

object a_2 {
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
