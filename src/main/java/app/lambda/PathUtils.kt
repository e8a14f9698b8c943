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

    /** The null checks a compiled navigation destination makes of its receiver and back-stack entry. */
    @JvmStatic
    fun checkComposableArgs(changed: Int?, receiver: Any?, receiverName: String, entry: Any?, entryName: String) {
        if (receiver == null) throw NullPointerException("$receiverName is null")
        if (entry == null) throw NullPointerException("$entryName is null")
    }

    fun join(first: String, second: String): String = first + second
}
