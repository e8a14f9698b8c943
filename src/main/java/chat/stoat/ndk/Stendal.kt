/*
 * Parses markdown in two levels. render splits the text into lines, blocks groups them into code
 * blocks, quotes, headings, list items and paragraphs, and inline turns each line into text, code,
 * link and emphasis nodes. Quotes, link labels and emphasis recurse, so these can nest.
 */
package chat.stoat.ndk

import chat.stoat.ndk.AstNode.Type

/** The markdown parser: message text in, a document tree out. */
object Stendal {
    /**
     * Matches one to six hashes and then whitespace: ## Hi is level 2 with text Hi. Seven hashes,
     * or #Hi with no space, stay paragraph text.
     */
    private val heading = Regex("^(#{1,6})\\s+(.*)$")
    /**
     * The marker, a bullet or a number with . or ), is kept as info: 2) milk gives info 2) and
     * text milk.
     */
    private val listItem = Regex("^\\s*([-*+]|\\d+[.)])\\s+(.*)$")

    fun render(input: String): AstNode = AstNode(Type.Document, blocks(input.lines()))

    private fun blocks(lines: List<String>): List<AstNode> {
        val out = mutableListOf<AstNode>()
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            val trimmed = line.trimStart()
            when {
                trimmed.startsWith("```") -> {
                    // A fence left open runs to the end of the text.
                    val body = mutableListOf<String>()
                    i++
                    while (i < lines.size && !lines[i].trimStart().startsWith("```")) body += lines[i++]
                    val language = trimmed.removePrefix("```").trim()
                    out += AstNode(Type.CodeBlock, text = body.joinToString("\n"), info = language.ifEmpty { null })
                    // Steps over the closing fence, or past the end when there is none.
                    i++
                }
                trimmed.startsWith(">") -> {
                    val quoted = mutableListOf<String>()
                    while (i < lines.size && lines[i].trimStart().startsWith(">")) {
                        // One > and one following space are stripped, so > > x recurses into a
                        // quote inside a quote.
                        quoted += lines[i++].trimStart().removePrefix(">").removePrefix(" ")
                    }
                    out += AstNode(Type.Quote, blocks(quoted))
                }
                // The untrimmed line is matched, so an indented # line is paragraph text.
                heading.matches(line) -> {
                    val m = heading.find(line)!!
                    out += AstNode(Type.Heading, inline(m.groupValues[2]), level = m.groupValues[1].length)
                    i++
                }
                listItem.matches(line) -> {
                    val m = listItem.find(line)!!
                    out += AstNode(Type.ListItem, inline(m.groupValues[2]), info = m.groupValues[1])
                    i++
                }
                line.isBlank() -> i++
                else -> {
                    // Lines of a paragraph keep their breaks, as chat messages do.
                    val children = mutableListOf<AstNode>()
                    // A paragraph ends at a blank line or at any line that startsBlock flags.
                    while (i < lines.size && lines[i].isNotBlank() && !startsBlock(lines[i])) {
                        if (children.isNotEmpty()) children += AstNode(Type.LineBreak)
                        children += inline(lines[i++])
                    }
                    out += AstNode(Type.Paragraph, children)
                }
            }
        }
        return out
    }

    /**
     * This must test the same conditions as the block branches. A flagged line that reaches the
     * paragraph branch is never consumed, and blocks would loop forever.
     */
    private fun startsBlock(line: String): Boolean {
        val trimmed = line.trimStart()
        return trimmed.startsWith("```") || trimmed.startsWith(">") || heading.matches(line) || listItem.matches(line)
    }

    /** Spans, longest marker first; a marker with no closing partner stays plain text. */
    private val spans = listOf("**" to Type.Bold, "__" to Type.Bold, "~~" to Type.Strikethrough, "||" to Type.Spoiler, "*" to Type.Italic, "_" to Type.Italic)

    private fun inline(text: String): List<AstNode> {
        val out = mutableListOf<AstNode>()
        val plain = StringBuilder()
        fun flush() {
            if (plain.isNotEmpty()) out += AstNode(Type.Text, text = plain.toString())
            plain.clear()
        }
        var i = 0
        while (i < text.length) {
            val c = text[i]
            // A backslash makes the next character plain text; a trailing backslash stays as text.
            if (c == '\\' && i + 1 < text.length) {
                plain.append(text[i + 1])
                i += 2
                continue
            }
            if (c == '`') {
                val end = text.indexOf('`', i + 1)
                // Code content isn't parsed further, so backticks around *a* give Code text *a*.
                // An unpaired backtick falls through and stays plain.
                if (end > i) {
                    flush()
                    out += AstNode(Type.Code, text = text.substring(i + 1, end))
                    i = end + 1
                    continue
                }
            }
            if (c == '[') {
                val close = text.indexOf("](", i + 1)
                val end = if (close > 0) text.indexOf(')', close + 2) else -1
                // For [hi](x), close is 3 and end is 6, giving label hi and url x.
                if (end > 0) {
                    flush()
                    out += AstNode(Type.Link, inline(text.substring(i + 1, close)), info = text.substring(close + 2, end))
                    i = end + 1
                    continue
                }
            }
            val span = spans.firstOrNull { text.startsWith(it.first, i) }
            if (span != null) {
                val marker = span.first
                val end = text.indexOf(marker, i + marker.length)
                // Only the first matching marker is tried. In **a* the double marker has no
                // partner, so the first * is plain; the next * then opens italic a.
                if (end > i + marker.length) {
                    flush()
                    out += AstNode(span.second, inline(text.substring(i + marker.length, end)))
                    i = end + marker.length
                    continue
                }
            }
            plain.append(c)
            i++
        }
        flush()
        return out
    }
}
