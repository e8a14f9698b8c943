package lexicon

/** The tokens the code scanner looks for. */
object Lexicon {
    /** Tokens that open a run to the end of the line (line comments). */
    val lineCommentStarts = listOf("//", "#")

    /** Opening and closing tokens of ranges that may span lines (block comments). */
    val rangeDelimiters = listOf("/*" to "*/")

    /** Quotes whose occurrences pair up into strings. */
    val pairedTokens = listOf("\"", "'", "`")

    /** Characters that split words, whitespace first. */
    val separators = listOf(
        " ", "\n", "\t", "\r", "(", ")", "{", "}", "[", "]", "<", ">", ",", ";", ".", ":",
        "=", "+", "-", "*", "/", "!", "&", "|", "?", "%", "^", "~", "\"", "'", "`",
    )

    /** Words the code scanner marks as keywords in a code block. */
    val keywords = setOf(
        "val", "var", "fun", "class", "object", "interface", "if", "else", "when", "for", "while", "do", "return", "break",
        "continue", "import", "package", "true", "false", "null", "def", "let", "const", "function", "new", "this", "public",
        "private", "static", "void", "int", "in", "is", "try", "catch", "throw",
    )

    /** Punctuation, the separators but whitespace plus characters that stay inside words. */
    val delimiters = separators.filter { it.isNotBlank() } + listOf("@", "$", "\\")
}
