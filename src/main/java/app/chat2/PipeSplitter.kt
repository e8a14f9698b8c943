package app.chat2

/**
 * Splits [text] on every `|` that is not preceded by a backslash.
 */
fun splitUnescaped(text: CharSequence): ArrayList<String> {
    val parts = ArrayList<String>()
    var start = 0
    for (i in text.indices) {
        // Only a backslash just before the pipe stops a split, and it stays in the text: "a\|b|c"
        // gives ["a\|b", "c"]. At index 0 the pipe is compared with itself, so a leading pipe
        // always splits.
        if (text[i] == '|' && text[(i - 1).coerceAtLeast(0)] != '\\') {
            parts.add(text.subSequence(start, i).toString())
            start = i + 1
        }
    }
    // The tail is always added, so empty input gives [""] and a trailing pipe gives a final "".
    parts.add(text.subSequence(start, text.length).toString())
    return parts
}
