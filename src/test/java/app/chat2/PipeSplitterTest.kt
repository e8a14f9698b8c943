/*
 * Checks that splitUnescaped breaks only at pipes with no backslash before them, keeps the
 * backslash, and keeps empty pieces.
 */
package app.chat2

import org.junit.Assert.assertEquals
import org.junit.Test

class PipeSplitterTest {
    @Test
    fun splitsOnlyOnUnescapedPipes() {
        assertEquals(listOf("a\\|b", "c"), splitUnescaped("a\\|b|c"))
        assertEquals(listOf(""), splitUnescaped(""))
        assertEquals(listOf("x", ""), splitUnescaped("x|"))
    }
}
