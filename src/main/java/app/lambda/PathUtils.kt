package app.lambda

object PathUtils {
    /** The null checks a compiled navigation destination makes of its receiver and back-stack entry. */
    @JvmStatic
    fun checkComposableArgs(changed: Int?, receiver: Any?, receiverName: String, entry: Any?, entryName: String) {
        if (receiver == null) throw NullPointerException("$receiverName is null")
        if (entry == null) throw NullPointerException("$entryName is null")
    }
}
