package charclass

/** Characters that may appear in numeric literals, lower case. */
object CharClasses {
    val hexLetters = listOf('a', 'b', 'c', 'd', 'e', 'f')
    val numberLetters = listOf('e')
    val numberSymbols = listOf('.', '_', '-')
    val numberSuffixes = listOf('f', 'd', 'l', 'u')
}
