// R8's names for an ISO-8601 instant: c_2.a(text) parses it, b() gives its epoch milliseconds; hands on to java.time.Instant.
package mb

import java.time.Instant

object c_2 {
    fun a(text: String): Instant = Instant.parse(text)
}

fun Instant.b(): Long = toEpochMilli()
