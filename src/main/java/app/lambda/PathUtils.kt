package app.lambda

// Shared string and UI helpers that several files call by one name.
object PathUtils {
    @JvmStatic
    fun concat(value: Long, prefix: String, suffix: String): StringBuilder {
        val builder = StringBuilder()
        builder.append(prefix)
        builder.append(value)
        builder.append(suffix)
        return builder
    }
}
