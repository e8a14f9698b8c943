/*
 * Checks the tree that Stendal.render builds from a message holding a heading, inline spans, a
 * link, a quote, a list item and a fenced code block. It also checks that FinalMarkdown.process
 * leaves an unclosed marker as plain text. The trees are compared as whole AstNode values with
 * equals.
 */
package chat.stoat.ndk

import chat.stoat.ndk.AstNode.Type
import org.junit.Assert.assertEquals
import org.junit.Test

class StendalTest {
    /**
     * A text leaf, the node most used in the expected trees.
     */
    private fun text(s: String) = AstNode(Type.Text, text = s)

    @Test
    fun parsesBlocksAndSpansOfAMessage() {
        // A single newline inside the paragraph becomes a LineBreak node rather than a new
        // paragraph. The link target, the code fence language and the list marker are each kept in
        // info.
        val doc = Stendal.render("# Hi\nsay **bold** `x`\n[a *b*](https://e.x)\n> q\n- item\n```kt\nval a = 1\n```")
        assertEquals(
            AstNode(Type.Document, listOf(
                AstNode(Type.Heading, listOf(text("Hi")), level = 1),
                AstNode(Type.Paragraph, listOf(
                    text("say "), AstNode(Type.Bold, listOf(text("bold"))), text(" "), AstNode(Type.Code, text = "x"),
                    AstNode(Type.LineBreak),
                    AstNode(Type.Link, listOf(text("a "), AstNode(Type.Italic, listOf(text("b")))), info = "https://e.x"),
                )),
                AstNode(Type.Quote, listOf(AstNode(Type.Paragraph, listOf(text("q"))))),
                AstNode(Type.ListItem, listOf(text("item")), info = "-"),
                AstNode(Type.CodeBlock, text = "val a = 1", info = "kt"),
            )),
            doc,
        )
        // An unclosed marker stays text.
        assertEquals(listOf(text("2 * 3")), FinalMarkdown.process("2 * 3").children[0].children)
    }
}
