/*
 * Runs CodeScanner.scan over short code strings with a keyword set and checks the character ranges
 * it reports for each token kind.
 */
package scanner

import highlight.TextRange
import org.junit.Assert.assertEquals
import org.junit.Test

class CodeScannerTest {
    @Test
    fun findsKeywordsNumbersStringsCommentsAndAnnotations() {
        val code = "val x = 0x1Fz // \"q\"\n@Ann fun f() = \"it\" /* c */"
        // Ranges include their start offset and exclude their end offset, so val is 0 to 3.
        val r = CodeScanner.scan(code, setOf("val", "fun"))
        assertEquals(setOf(TextRange(0, 3), TextRange(26, 29)), r.keywords)
        // The number 0x1F spans 8 to 12, and the trailing z at 12 is left out.
        assertEquals(setOf(TextRange(8, 12)), r.numbers)
        // The quotes inside the line comment make no string.
        assertEquals(setOf(TextRange(14, 20)), r.lineComments)
        // Strings include their quotes, so "it" spans 36 to 40.
        assertEquals(setOf(TextRange(36, 40)), r.strings)
        assertEquals(setOf(TextRange(41, 48)), r.blockComments)
        // The annotation @Ann spans 21 to 25, and its @ alone is the only special character.
        assertEquals(setOf(TextRange(21, 25)), r.annotations)
        assertEquals(setOf(TextRange(21, 22)), r.specialChars)
        assertEquals(15, r.delimiters.size)
    }

    @Test
    fun aStringRightBeforeACommentIsStillAString() {
        val r = CodeScanner.scan("x = \"a\"// c\ny = \"b\"", emptySet())
        // The line comment starts at 7, right after the closing quote at 6, and stops before the
        // newline at 11.
        assertEquals(setOf(TextRange(7, 11)), r.lineComments)
        assertEquals(setOf(TextRange(4, 7), TextRange(16, 19)), r.strings)
    }
}
