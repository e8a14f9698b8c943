/*
 * Renders a markdown string inside a top-start Column. The markdownRenderer feature flag decides
 * whether ComposeMarkdown gets the raw text or RenderedMarkdown gets the output of Stendal.render.
 */
package app.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import chat.stoat.ndk.Stendal
import config.FeatureFlags
import markdown.ComposeMarkdown
import richtext.RenderedMarkdown

@Composable
fun renderMarkdown(input: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only one renderer runs in a given composition; the other branch is not called at all.
        if (FeatureFlags.markdownRenderer.isEnabled()) {
            ComposeMarkdown(input)
        } else {
            RenderedMarkdown(Stendal.render(input))
        }
    }
}

private var cachedIcon: ImageVector? = null
