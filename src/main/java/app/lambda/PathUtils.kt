package app.lambda

object PathUtils {
    fun join(first: String, second: String): String = first + second
}
