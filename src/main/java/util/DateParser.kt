package util

import java.time.OffsetDateTime

/** Reads the server's ISO-8601 timestamps. */
object DateParser {
    fun parseMillis(text: String): Long = OffsetDateTime.parse(text).toInstant().toEpochMilli()
}
