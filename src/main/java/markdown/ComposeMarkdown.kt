package markdown

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import chat.stoat.ndk.AstNode
import chat.stoat.ndk.AstNode.Type
import chat.stoat.ndk.Stendal
import richtext.codeText
import richtext.inlineText
import richtext.listMarker

/** Shows markdown [text] as one selectable run of styled text, a line per block. */
@Composable
fun ComposeMarkdown(text: String) {
    val colours = MaterialTheme.colorScheme
    val shown = remember(text, colours) {
        buildAnnotatedString {
            fun add(block: AstNode) {
                when (block.type) {
                    Type.Heading -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(inlineText(block.children)) }
                    Type.CodeBlock -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(codeText(block.text, colours)) }
                    Type.Quote -> block.children.forEachIndexed { i, child -> append(if (i > 0) "\n> " else "> "); add(child) }
                    Type.ListItem -> { append(listMarker(block)); append(inlineText(block.children)) }
                    else -> append(inlineText(block.children))
                }
            }
            Stendal.render(text).children.forEachIndexed { i, block -> if (i > 0) append('\n'); add(block) }
        }
    }
    SelectionContainer { Text(shown) }
}
