package highlight

/** A span of code text from [start] up to, not including, [end]. */
data class TextRange(val start: Int, val end: Int)
