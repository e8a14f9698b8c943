package chat.stoat.ndk

/**
 * One node of a parsed markdown document. [text] holds the characters of Text, Code and CodeBlock
 * nodes; [info] the url of a Link and the language of a CodeBlock; [level] the depth of a Heading.
 */
data class AstNode(
    val type: Type,
    val children: List<AstNode> = emptyList(),
    val text: String = "",
    val info: String? = null,
    val level: Int = 0,
) {
    enum class Type {
        Document, Paragraph, Heading, Quote, CodeBlock, ListItem,
        Text, LineBreak, Bold, Italic, Strikethrough, Spoiler, Code, Link,
    }
}
