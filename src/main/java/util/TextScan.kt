package util

import highlight.TextRange

/** Every index of [text] at which [word] starts; none for an empty word. */
fun getStartingIndicesOfAWord(text: String, word: String): List<Int> {
    val indices = mutableListOf<Int>()
    if (word.isEmpty()) return indices
    var i = text.indexOf(word)
    while (i >= 0) {
        indices.add(i)
        i = text.indexOf(word, i + 1)
    }
    return indices
}

/** True for a line break, which ends a line comment. */
fun Char.isLineBreak(): Boolean = this == '\n' || this == '\r'

fun IntRange.doesOverlap(other: IntRange): Boolean = first <= other.last && other.first <= last

fun Set<TextRange>.toIntRanges(): Set<IntRange> = mapTo(mutableSetOf()) { it.start until it.end }
