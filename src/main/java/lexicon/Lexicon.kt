package lexicon

/** The tokens the code scanner looks for. */
object Lexicon {
    /** Tokens that open a run to the end of the line (line comments). */
    val numberStarts = listOf("//", "#")

    /** Opening and closing tokens of ranges that may span lines (block comments). */
    val rangeDelimiters = listOf("/*" to "*/")

    /** Quotes whose occurrences pair up into strings. */
    val pairedTokens = listOf("\"", "'", "`")

    /** Characters that split words, whitespace first. */
    val separators = listOf(
        " ", "\n", "\t", "\r", "(", ")", "{", "}", "[", "]", "<", ">", ",", ";", ".", ":",
        "=", "+", "-", "*", "/", "!", "&", "|", "?", "%", "^", "~", "\"", "'", "`",
    )

    /** Punctuation, the separators but whitespace plus characters that stay inside words. */
    val delimiters = separators.filter { it.isNotBlank() } + listOf("@", "$", "\\")
}
