package richtext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import chat.stoat.ndk.AstNode
import chat.stoat.ndk.AstNode.Type
import lexicon.Lexicon
import scanner.CodeScanner

/** Shows a parsed markdown document, one block under another. */
@Composable
fun RenderedMarkdown(document: AstNode) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (block in document.children) MarkdownBlock(block)
    }
}

@Composable
private fun MarkdownBlock(block: AstNode) {
    when (block.type) {
        Type.Heading -> Text(inlineText(block.children), style = when (block.level) {
            1 -> MaterialTheme.typography.headlineSmall
            2 -> MaterialTheme.typography.titleLarge
            else -> MaterialTheme.typography.titleMedium
        })
        Type.CodeBlock -> Text(codeText(block.text, MaterialTheme.colorScheme), fontFamily = FontFamily.Monospace,
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant).padding(8.dp))
        Type.Quote -> Column(Modifier.padding(start = 12.dp)) { for (child in block.children) MarkdownBlock(child) }
        Type.ListItem -> Text(buildAnnotatedString { append(listMarker(block)); append(inlineText(block.children)) })
        else -> Text(inlineText(block.children))
    }
}

/** A code block's [code] with the keywords, numbers and strings that CodeScanner finds in the [colours]' own. */
fun codeText(code: String, colours: ColorScheme): AnnotatedString = buildAnnotatedString {
    append(code)
    val found = CodeScanner.scan(code, Lexicon.keywords)
    for ((ranges, colour) in listOf(found.keywords to colours.primary, found.numbers to colours.tertiary, found.strings to colours.secondary))
        for (range in ranges) addStyle(SpanStyle(color = colour), range.start.coerceIn(0, code.length), range.end.coerceIn(0, code.length))
}

/** "• " for a bullet item, the item's own number ("2. ") for a numbered one. */
fun listMarker(item: AstNode): String = item.info?.takeIf { it.first().isDigit() }?.let { "$it " } ?: "• "

/** The spans of [nodes] as styled text: bold, italic, struck, code, blacked-out spoilers and links. */
fun inlineText(nodes: List<AstNode>): AnnotatedString = buildAnnotatedString {
    fun add(node: AstNode) {
        val style = when (node.type) {
            Type.Bold -> SpanStyle(fontWeight = FontWeight.Bold)
            Type.Italic -> SpanStyle(fontStyle = FontStyle.Italic)
            Type.Strikethrough -> SpanStyle(textDecoration = TextDecoration.LineThrough)
            Type.Spoiler -> SpanStyle(color = Color.Black, background = Color.Black)
            Type.Code -> SpanStyle(fontFamily = FontFamily.Monospace)
            Type.Link -> SpanStyle(textDecoration = TextDecoration.Underline)
            else -> null
        }
        when {
            node.type == Type.LineBreak -> append('\n')
            node.type == Type.Text -> append(node.text)
            node.type == Type.Link -> withLink(LinkAnnotation.Url(node.info.orEmpty())) { withStyle(style!!) { node.children.forEach(::add) } }
            style != null -> withStyle(style) { append(node.text); node.children.forEach(::add) }
            else -> node.children.forEach(::add)
        }
    }
    nodes.forEach(::add)
}
