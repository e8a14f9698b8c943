// R8's holder of the ISO-8601 instant parser: a(text) parses an instant, b() gives its epoch milliseconds;
// hands on to java.time.Instant.
package mb

import java.time.Instant

object c_2 {
    fun a(text: String): Instant = Instant.parse(text)
}

fun Instant.b(): Long = toEpochMilli()
