package app.ui.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lambda.PathUtils
import app.model.schema.ChannelSummary
import chat.stoat.ndk.AstNode
import richtext.RenderedMarkdown

// Small screen pieces the restart lambdas compose with an explicit composer.

/** A server channel's row: its name after a "#", or its id while it has none. */
fun showChannelSummary(channel: ChannelSummary, modifier: Modifier, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) { Text("#" + (channel.name ?: channel.id), modifier) }

/** A parsed markdown document, drawn in [modifier]. */
fun showAstNode(node: AstNode, modifier: Modifier, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) { Box(modifier) { RenderedMarkdown(node) } }

fun alphaModifier(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

/** True for a custom emoji's id (a 26-character ULID), drawn as an image; any other text is a plain emoji. */
fun isEmoji(text: String): Boolean = text.matches(Regex("[0-9A-HJKMNP-TV-Z]{26}"))

/**
 * A clickable row: [icon], then [title] over [body] drawn in [color], and [trailing] when given; a click runs
 * [onClick].
 */
fun showActionItem(
    icon: @Composable () -> Unit, title: @Composable () -> Unit, body: @Composable () -> Unit, trailing: (@Composable () -> Unit)?,
    color: Color, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
) = PathUtils.compose(composer, changed) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        icon()
        Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            title()
            CompositionLocalProvider(LocalContentColor provides color) { body() }
        }
        trailing?.invoke()
    }
}
