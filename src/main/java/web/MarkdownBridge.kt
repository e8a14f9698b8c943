package web

import android.webkit.JavascriptInterface
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import richtext.AttachmentState

/** What the markdown page asks the app for, under the name "Bridge". */
class MarkdownBridge(private val content: String, private val colors: ColorScheme, private val state: AttachmentState) {
    /** The markdown source to render. */
    @JavascriptInterface
    fun getContent(): String = content

    /** The background colour as #RRGGBB. */
    @JavascriptInterface
    fun getBackground(): String = String.format("#%06X", colors.surface.toArgb() and 0xFFFFFF)

    /** Whether links in the rendered text react to taps. */
    @JavascriptInterface
    fun handlesLinks(): Boolean = state.handlesLinks
}
