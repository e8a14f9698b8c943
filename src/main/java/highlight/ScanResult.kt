package highlight

/** The ranges one scan of a code snippet found, one set per kind of token. */
data class ScanResult(
    val delimiters: Set<TextRange>,
    val specialChars: Set<TextRange>,
    val keywords: Set<TextRange>,
    val strings: Set<TextRange>,
    val numbers: Set<TextRange>,
    val lineComments: Set<TextRange>,
    val blockComments: Set<TextRange>,
    val annotations: Set<TextRange>,
    val partial: Boolean,
)
